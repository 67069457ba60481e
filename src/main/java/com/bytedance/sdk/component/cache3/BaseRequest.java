/*
 * Holds the shared state of an outgoing HTTP request for subclasses to turn into a Request: a
 * generated request id, a URL, a header map and the client that will create the call. Headers
 * gathered through addHeader and addHeaders are copied onto a Request.Builder by applyHeaders
 * while the request is being built.
 */
package com.bytedance.sdk.component.cache3;

import android.text.TextUtils;

import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.http.core.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseRequest {
    public String requestId;
    public final Map<String, String> headers;
    public HttpClient callFactory;
    public String url;
    public boolean debug;

    public BaseRequest(HttpClient callFactory) {
        this.requestId = null;
        this.headers = new HashMap<String, String>();
        this.url = null;
        this.debug = false;

        this.callFactory = callFactory;
        // Each new request gets a random UUID string as its id, and UrlRequest passes it as the
        // request tag.
        setRequestId(UUID.randomUUID().toString());
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addHeader(String key, String v) {
        headers.put(key, v);
    }

    public void addHeaders(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // For a key already in the map, the later value replaces the earlier one. A null
                // map is ignored.
                this.headers.put(header.getKey(), header.getValue());
            }
        }
    }

    public void applyHeaders(Request.Builder httpBuilder) {
        if (null == httpBuilder) {
            return;
        }
        if (this.headers.size() > 0) {
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                String k = entry.getKey();
                // An entry with a null or empty key is dropped, and a null value is sent as an
                // empty string. So ("", "x") never reaches the builder, and ("k", null) goes out
                // as k with an empty value.
                if (TextUtils.isEmpty(k)) {
                    continue;
                }
                String v = entry.getValue();
                if (null == v) {
                    v = "";
                }
                httpBuilder.addHeader(k, v);
            }
        }
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }
}
