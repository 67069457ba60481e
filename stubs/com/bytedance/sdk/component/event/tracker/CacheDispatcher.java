// Stand-in for the ad SDK class CacheDispatcher (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.tracker;

public class CacheDispatcher {
    public void dispatch(com.bytedance.sdk.component.cache2.CacheEntry p0) { }
    public static com.bytedance.sdk.component.event.tracker.CacheDispatcher instance;
}
