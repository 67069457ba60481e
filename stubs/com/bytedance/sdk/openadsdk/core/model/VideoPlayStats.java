// Stand-in for the ad SDK's video play statistics (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class VideoPlayStats {
    public boolean hasError;
    public int errorCode;
    public void finish(com.bytedance.sdk.openadsdk.utils.TimeProvider time) { }
    public long getPlayTime() { return 0L; }
    public int getBufferCount() { return 0; }
    public long getBufferTime() { return 0L; }
    public long getStartTime() { return 0L; }
    public long getFirstFrameTime() { return 0L; }
    public int getErrorCount() { return 0; }
    public long getVideoDuration() { return 0L; }
}
