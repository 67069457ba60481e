// Stand-in for the ad SDK's event cache defaults (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache.entry.defaults;

public class CacheDefaults {
    public static Object getCacheStore() { return null; }
    public static Object getMonitor() { return null; }
    public static Object getLogger() { return null; }
}
