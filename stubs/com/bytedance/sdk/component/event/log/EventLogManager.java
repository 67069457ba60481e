// Stand-in for the ad SDK's event log manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.log;

public class EventLogManager {
    public static boolean isNotInitialized() { return false; }
    public static void addEvent(com.bytedance.sdk.component.cache.json.JsonCacheEntry entry) { }
}
