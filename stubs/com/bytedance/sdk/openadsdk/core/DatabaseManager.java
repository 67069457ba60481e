// Stand-in for the ad SDK class DatabaseManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class DatabaseManager {
    public Object execute(java.lang.Runnable p0) { return null; }
    public static com.bytedance.sdk.openadsdk.tracking.metrics.VideoPlaybackContext get(android.content.Context p0) { return null; }
    public boolean getBoolean(java.lang.String p0, boolean p1) { return false; }
    public float getFloat(java.lang.String p0, float p1) { return 0f; }
    public int getInt(java.lang.String p0, int p1) { return 0; }
    public long getLong(java.lang.String p0, long p1) { return 0L; }
    public static Object getManager(android.content.Context p0) { return null; }
    public String getString(java.lang.String p0, java.lang.String p1) { return null; }
}
