// Stand-in for the ad SDK class EventStore (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.log;

public class EventStore {
    public static EventStore get(android.content.Context context) { return null; }
}
