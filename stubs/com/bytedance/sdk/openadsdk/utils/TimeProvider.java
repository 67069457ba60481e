// Stand-in for the ad SDK class TimeProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class TimeProvider {
    public long getElapsedMillis() { return 0L; }
    public long getElapsedTime() { return 0L; }
    public static com.bytedance.sdk.openadsdk.utils.TimeProvider now() { return null; }
    public float offset;
}
