// Stand-in for the ad SDK's event registry config (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache;

public class RegistryConfig {
    public static class Builder {
        public Builder setBatchProcessor(com.bytedance.sdk.component.task.BatchProcessor processor) { return this; }
        public Builder setCacheStore(Object store) { return this; }
        public Builder setMonitor(Object monitor) { return this; }
        public Builder setLogger(Object logger) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setConfig(com.bytedance.sdk.component.cache.CacheMonitor config) { return this; }
        public Builder setCacheConfig(com.bytedance.sdk.component.cache.strategy.CacheConfig config) { return this; }
        public Builder setAppId(String appId) { return this; }
        public Builder setAppName(String appName) { return this; }
        public RegistryConfig build() { return new RegistryConfig(); }
    }
}
