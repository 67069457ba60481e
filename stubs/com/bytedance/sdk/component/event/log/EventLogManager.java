// Stand-in for the ad SDK class EventLogManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.log;

public class EventLogManager {
    public static boolean isNotInitialized() { return false; }
}
