// Stand-in for the ad SDK class ClientConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.http.core;

public class ClientConfig {
    public static class Builder {
        public Builder disableCache() { return this; }
        public com.bytedance.sdk.component.http.core.ClientConfig build() { return null; }
    }
}
