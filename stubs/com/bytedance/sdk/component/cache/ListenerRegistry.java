// Stand-in for the ad SDK class ListenerRegistry (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public class ListenerRegistry {
    public static void flush() { }
    public static java.util.List<com.bytedance.sdk.component.cache.ResultListener> getListeners() { return null; }
    public static boolean isRunning() { return false; }
    public static boolean isShutdown() { return false; }
    public static void register(com.bytedance.sdk.component.event.cache.RegistryConfig p0, android.content.Context p1) { }
    public static void remove(java.lang.String p0) { }
    public static void sendBatch(java.lang.String p0, java.util.List<java.lang.String> p1, boolean p2) { }
    public static void start() { }
    public static void stop() { }
}
