// Stand-in for the ad SDK class RegistryConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache;

public class RegistryConfig {
    public static class Builder {
        public com.bytedance.sdk.component.event.cache.RegistryConfig.Builder setCacheStore(java.lang.Object p0) { return this; }
        public Object setMonitor(java.lang.Object p0) { return null; }
    }
}
