/*
 * Adapts a network CacheEntry to the HttpResponse that ComponentLoggerAdapter.execute returns.
 * When no response was given it answers with fixed defaults: not from cache, status -1 and an
 * empty URL.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.component.task2.HttpResponse;
import com.bytedance.sdk.component.network.CacheEntry;

public class ComponentInfoWrapper implements HttpResponse {

    public final CacheEntry response;

    public ComponentInfoWrapper(CacheEntry response) {
        this.response = response;
    }

    @Override
    public boolean isFromCache() {
        if (response == null) {
            return false;
        }
        return response.isFromCache();
    }

    @Override
    public int getStatusCode() {
        if (response == null) {
            // -1 lies outside the HTTP status range, so callers can tell a missing response from
            // any real status.
            return -1;
        }
        return response.getStatusCode();
    }

    @Override
    public String getUrl() {
        if (response == null) {
            return "";
        }
        return response.getUrl();
    }

}
