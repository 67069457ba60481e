// Stand-in for the ad SDK class VideoPlayStats (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class VideoPlayStats {
    public int errorCode;
    public void finish(java.lang.Object p0) { }
    public int getBufferCount() { return 0; }
    public long getBufferTime() { return 0L; }
    public int getErrorCount() { return 0; }
    public long getFirstFrameTime() { return 0L; }
    public long getPlayTime() { return 0L; }
    public long getStartTime() { return 0L; }
    public long getVideoDuration() { return 0L; }
    public boolean hasError;
}
