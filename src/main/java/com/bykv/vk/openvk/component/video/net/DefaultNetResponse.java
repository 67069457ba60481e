/*
 * Adapts the HTTP library's NetworkResponse to NetResponse. Header pairs are copied once, in
 * order, into the inherited list at construction, and the other getters read through to the
 * wrapped response.
 */
package com.bykv.vk.openvk.component.video.net;

import com.bykv.vk.openvk.component.video.proxy.ProxyPlaylist;
import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.core.NetworkResponse;
import text.StringDecoder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DefaultNetResponse extends NetResponse {

    public NetworkResponse rawResponse;

    /**
     * A null response leaves headers as an empty list rather than null, so findHeader and
     * getHeaders still work. request is stored as given.
     */
    public DefaultNetResponse(NetworkResponse okResponse, NetRequest request) {
        this.rawResponse = okResponse;

        headers = new ArrayList<>();

        if (okResponse != null) {
            Headers okHeaders = okResponse.headers();
            if (okHeaders != null) {
                for (int i = 0; i < okHeaders.size(); i++) {
                    headers.add(new ProxyPlaylist.ProxyEntry(okHeaders.name(i), okHeaders.value(i)));
                }
            }
        }

        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return rawResponse.statusCode();
    }

    @Override
    public boolean isSuccessful() {
        // Success means a 2xx code: 204 passes, while 199 and 304 do not.
        return rawResponse.statusCode() >= 200 && rawResponse.statusCode() < 300;
    }

    @Override
    public List<ProxyPlaylist.ProxyEntry> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBody() {
        return rawResponse.body().stream();
    }

    @Override
    public String getContentType() {
        // Guards against a null response or a null content type, falling back to a StringDecoder
        // constant in either case.
        if (rawResponse != null && rawResponse.contentType() != null) {
            return rawResponse.contentType().toString();
        }
        return StringDecoder.decode("");
    }

    @Override
    public String getReasonPhrase() {
        return getStatusText(rawResponse.statusCode());
    }

    @Override
    public String getHeaderOrDefault(String headerName, String defaultValue) {
        if (findHeader(headerName) != null) {
            return findHeader(headerName).value;
        }

        return defaultValue;
    }
}
