// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.client;

import com.bytedance.sdk.component.http.core.HttpUrl;

public class Request {
    private final HttpUrl url;

    public Request(HttpUrl url) {
        this.url = url;
    }

    public HttpUrl url() { return url; }

    public Builder newBuilder() {
        return new Builder().url(url.toString());
    }

    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Request build() {
            return new Request(new HttpUrl(url));
        }
    }
}
