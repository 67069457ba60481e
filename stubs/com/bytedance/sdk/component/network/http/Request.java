// Stand-in for the ad SDK class Request (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.network.http;

public class Request {
    public static class Builder {
        public Request build() { return null; }
        public Builder get() { return this; }
        public Builder header(String name, String value) { return this; }
        public Builder url(String url) { return this; }
    }
}
