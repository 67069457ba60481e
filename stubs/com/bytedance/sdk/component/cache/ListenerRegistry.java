// Stand-in for the ad SDK's event listener registry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

public class ListenerRegistry {
    public static void register(com.bytedance.sdk.component.event.cache.RegistryConfig config, android.content.Context context) { }
    public static void start() { }
    public static void stop() { }
    public static void flush() { }
    public static boolean isRunning() { return false; }
    public static void sendEvent(com.bytedance.sdk.component.cache.json.JsonCacheEntry entry) { }
    public static void sendBatch(String processName, java.util.List<String> urls, boolean clear) { }
    public static void remove(String key) { }
}
