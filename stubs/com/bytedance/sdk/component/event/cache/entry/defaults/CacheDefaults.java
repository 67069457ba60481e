// Stand-in for the ad SDK class CacheDefaults (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.entry.defaults;

public class CacheDefaults {
    public static Object getCacheStore() { return null; }
    public static Object getLogger() { return null; }
    public static Object getMonitor() { return null; }
}
