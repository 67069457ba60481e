/*
 * Plain holder implementing NetResponse that carries a status code, a typed body, a message and
 * optional headers, as built by HttpFetcher.
 */
package com.bytedance.sdk.component.d.http;

import com.bytedance.sdk.component.loader.NetResponse;
import com.bytedance.sdk.component.loader.ResponseMeta;

import java.util.Map;

public class HttpResponse<T> implements NetResponse {

    /**
     * Neither constructor sets this, so it stays null until setMeta is called.
     */
    public ResponseMeta meta;
    public int statusCode;
    public T body;
    public String message;
    public Map<String, String> headers;

    /**
     * Leaves headers null; the four-argument constructor chains here and then sets them.
     */
    public HttpResponse(int statusCode, T body, String message) {
        super();
        this.statusCode = statusCode;
        this.body = body;
        this.message = message;
    }

    public HttpResponse(int statusCode, T body, String message,
            Map<String, String> headers) {
        this(statusCode, body, message);
        this.headers = headers;
    }

    @Override
    public ResponseMeta getMeta() {
        return meta;
    }

    public void setMeta(ResponseMeta meta) {
        this.meta = meta;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public T getBody() {
        return body;
    }

    @Override
    public String getMessage() {
        return message;
    }

    /**
     * Null when headers were not requested or the fetch failed.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
}
