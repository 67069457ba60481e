/*
 * Builds an HTTP request from the stored URL, query parameters and headers, and runs it through
 * the call factory. enqueue runs it asynchronously and execute runs it on the calling thread. Both
 * pack the response status, URL, timing, headers, body text and file into a CacheEntry. Unless
 * rawUrl is set, the URL is split with Uri into scheme, host and path, its own query pairs are
 * merged into queryParams, and each entry is URL-encoded onto an HttpUrl builder. Each request
 * uses noCacheClient by default and is tagged with its request id.
 */
package com.bytedance.sdk.component.cache3;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.http.core.ClientConfig;
import com.bytedance.sdk.component.http.core.Call2;
import com.bytedance.sdk.component.http.core.Callback2;
import com.bytedance.sdk.component.http.core.Headers;
import com.bytedance.sdk.component.http.core.HttpUrl;
import com.bytedance.sdk.component.http.core.HttpClient;
import com.bytedance.sdk.component.http.core.Request;
import com.bytedance.sdk.component.http.core.NetworkResponse;
import com.bytedance.sdk.component.http.core.ResponseBody;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.network.callback.DownloadListener2;
import com.bytedance.sdk.component.network.util.LogConfig;
import text.StringDecoder;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlRequest extends BaseRequest {
    public boolean rawUrl;
    /**
     * noCacheClient is built with caching disabled and becomes each new request's config; client
     * keeps the builder defaults.
     */
    public static final ClientConfig noCacheClient = new ClientConfig.Builder().disableCache().build();
    public static final ClientConfig client = new ClientConfig.Builder().build();
    public ClientConfig httpClient;
    /**
     * Extra query pairs to send. When the request is built, pairs from the URL's own query string
     * are merged into this map, and they replace entries with the same name.
     */
    public Map<String, String> queryParams;

    public UrlRequest(HttpClient callFactory) {
        super(callFactory);
        httpClient = noCacheClient;
        rawUrl = false;
        queryParams = new HashMap<>();
    }

    public void addQueryParam(String k, String v) {
        // A null key is logged and dropped. A null value is kept and later sent as an empty
        // string.
        if (k == null) {
            LogConfig.logInfo(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        queryParams.put(k, v);
    }

    public void setRawUrl(boolean z) {
        rawUrl = z;
    }

    public void enqueue(final DownloadListener2 dl) {
        try {
            Request.Builder builder = new Request.Builder();
            // With rawUrl set, the URL string is handed to the builder unchanged and queryParams
            // are not applied at all.
            if (this.rawUrl) {
                builder.url(this.url);
            } else {
                HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(this.url);
                httpBuilder.scheme(uri.getScheme());
                httpBuilder.host(uri.getHost());
                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    // When the encoded path starts with the decoded prefix, that first character
                    // is removed before the path reaches the builder.
                    httpBuilder.path(path.startsWith(StringDecoder.decode("")) ? path.substring(1) : path);
                }
                // Suppose the URL ends in ?a=1 and queryParams already holds a=2. The request then
                // carries a=1, and the map still holds a=1 after this call, so later builds see
                // the merged values.
                Set<String> utmParams = uri.getQueryParameterNames();
                if (utmParams != null && utmParams.size() > 0) {
                    for (String k : utmParams) {
                        this.queryParams.put(k, uri.getQueryParameter(k));
                    }
                }
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String k2 = entry.getKey();
                    String v = entry.getValue();
                    // Empty keys are skipped. Keys and values are URL-encoded with the encoding
                    // named by the decoded string, and a null value becomes "".
                    if (!TextUtils.isEmpty(k2)) {
                        httpBuilder.addQueryParameter(
                                URLEncoder.encode(k2, StringDecoder.decode("")),
                                URLEncoder.encode(v == null ? "" : v, StringDecoder.decode(""))
                        );//过滤掉非法字符
                    }
                }
                builder.url(httpBuilder.build());
            }
            // Headers, the client config and the request-id tag are applied after the URL, and
            // prepare() is called before build().
            applyHeaders(builder);
            builder.config(httpClient);
            builder.tag(this.getRequestId());
            Request req = builder.prepare().build();
            this.callFactory.newCall(req).enqueue(new Callback2() {
                @Override
                public void onFailure(Call2 call, IOException e) {
                    // A null listener means the outcome is dropped. Failures are passed on with
                    // this request as the source.
                    if (dl != null) {
                        dl.onFailure(UrlRequest.this, e);
                    }
                }

                @Override
                public void onResponse(Call2 call, NetworkResponse response) throws IOException {
                    if (dl == null) {
                        return;
                    }
                    Map<String, String> header = new HashMap<>();
                    // When the response is null, neither listener method is called.
                    if (null != response) {
                        Headers headers = response.getHeaders();
                        if (null != headers) {
                            // Headers are flattened into a HashMap, so when a name repeats only
                            // its last value survives.
                            for (int i = 0; i < headers.size(); i++) {
                                final String name = headers.name(i);
                                final String value = headers.value(i);
                                header.put(name, value);
                            }
                        }
                        ResponseBody body = response.getBody();
                        // The body is read fully into a string, and a missing body becomes "".
                        String bodyString = null == body ? "" : body.string();
                        CacheEntry result = new CacheEntry(response.getStatusCode(), response.getUrl(), response.getEndTime(),
                                header, bodyString, response.getFile(), response.getStartTime());
                        dl.onSuccess(UrlRequest.this, result);
                    }
                }
            });
        } catch (Throwable all) {
            // Any error while building or enqueuing reaches dl as an IOException carrying the
            // original message. The stack trace is printed only when logging is enabled.
            if (LogConfig.isEnabled()) {
                all.printStackTrace();
            }
            if (dl != null) {
                dl.onFailure(UrlRequest.this, new IOException(all.getMessage()));
            }
        }
    }

    /**
     * Builds the request exactly as enqueue does, but blocks on the calling thread and returns the
     * CacheEntry directly. It returns null when the response is null or anything throws, so
     * callers must check the result.
     */
    public CacheEntry execute() {
        try {
            Request.Builder builder = new Request.Builder();
            if (this.rawUrl) {
                builder.url(this.url);
            } else {
                HttpUrl.Builder httpBuilder = new HttpUrl.Builder();
                Uri uri = Uri.parse(this.url);
                httpBuilder.scheme(uri.getScheme());
                httpBuilder.host(uri.getHost());
                String path = uri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    httpBuilder.path(path.startsWith(StringDecoder.decode("")) ? path.substring(1) : path);
                }
                Set<String> utmParams = uri.getQueryParameterNames();
                if (utmParams != null && utmParams.size() > 0) {
                    for (String k : utmParams) {
                        this.queryParams.put(k, uri.getQueryParameter(k));
                    }
                }
                for (Map.Entry<String, String> entry : this.queryParams.entrySet()) {
                    String k2 = entry.getKey();
                    String v = entry.getValue();
                    if (!TextUtils.isEmpty(k2)) {
                        httpBuilder.addQueryParameter(
                                URLEncoder.encode(k2, StringDecoder.decode("")),
                                URLEncoder.encode(v == null ? "" : v, StringDecoder.decode(""))
                        );//过滤掉非法字符
                    }
                }
                builder.url(httpBuilder.build());
            }
            applyHeaders(builder);
            builder.config(httpClient);
            builder.tag(this.getRequestId());
            Request req = builder.prepare().build();
            NetworkResponse resp = this.callFactory.newCall(req).execute();
            if (null != resp) {
                Map<String, String> header = new HashMap<>();

                Headers headers = resp.getHeaders();
                if (null != headers) {
                    for (int i = 0; i < headers.size(); i++) {
                        final String name = headers.name(i);
                        final String value = headers.value(i);
                        header.put(name, value);
                    }
                }
                ResponseBody body = resp.getBody();
                String bodyString = null == body ? "" : body.string();
                return new CacheEntry(resp.getStatusCode(), resp.getUrl(), resp.getEndTime(),
                        header, bodyString, resp.getFile(), resp.getStartTime());
            }
        } catch (Throwable e) {
            // Unlike enqueue, the stack trace is printed here whether or not logging is enabled.
            e.printStackTrace();
        }
        return null;
    }

}
