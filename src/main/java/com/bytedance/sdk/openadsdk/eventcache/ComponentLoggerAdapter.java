package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.component.task2.HttpConnection;
import com.bytedance.sdk.component.task2.HttpResponse;
import com.bytedance.sdk.component.network.NetResponse;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.openadsdk.system.ImageLoader;

public class ComponentLoggerAdapter implements HttpConnection {

    public final UrlRequest delegate;

    public ComponentLoggerAdapter() {
        delegate = ImageLoader.getInstance().getRequestClient().newRequest();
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
        NetResponse response = delegate.execute();
        return new ComponentInfoWrapper(response);
    }

}
