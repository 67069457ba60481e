// Stand-in for the ad SDK's observer registry ListenerRegistry (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    private static final List<ResultListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile boolean shutdown;

    public static boolean isShutdown() { return shutdown; }

    public static List<ResultListener> getListeners() { return LISTENERS; }
    public static void register(com.bytedance.sdk.component.event.cache.RegistryConfig config, android.content.Context context) { }
    public static void start() { }
    public static void stop() { }
    public static void flush() { }
    public static boolean isRunning() { return false; }
    public static void sendEvent(com.bytedance.sdk.component.cache.json.JsonCacheEntry entry) { }
    public static void sendBatch(String processName, java.util.List<String> urls, boolean clear) { }
    public static void remove(String key) { }
}
