/*
 * Implements HttpConnection by forwarding the URL, headers and execution to a UrlRequest made from
 * the ImageLoader's request client. execute wraps the result in ComponentInfoWrapper, so callers
 * get a response object even when the request returns null.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.component.task2.HttpConnection;
import com.bytedance.sdk.component.task2.HttpResponse;
import com.bytedance.sdk.component.network.CacheEntry;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.openadsdk.system.ImageLoader;

public class ComponentLoggerAdapter implements HttpConnection {

    public final UrlRequest delegate;

    public ComponentLoggerAdapter() {
        // The fetcher is created once per adapter and reused by every setUrl, addHeader and
        // execute call on it.
        delegate = ImageLoader.getInstance().getRequestClient().createFetcher();
    }

    @Override
    public void setUrl(String url) {
        delegate.setUrl(url);
    }

    @Override
    public void addHeader(String key, String value) {
        delegate.addHeader(key, value);
    }

    @Override
    public HttpResponse execute() {
        CacheEntry response = delegate.execute();
        return new ComponentInfoWrapper(response);
    }

}
