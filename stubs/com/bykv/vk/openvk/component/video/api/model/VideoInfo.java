// Stand-in for the ad SDK class VideoInfo (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.api.model;

public class VideoInfo {
    public String getCacheKey() { return null; }
    public long getDuration() { return 0L; }
    public int getHeight() { return 0; }
    public java.lang.String getUrl() { return null; }
    public int getWidth() { return 0; }
    public int preloadFlag;
    public void setPreloadFlag(int preloadFlag) { this.preloadFlag = preloadFlag; }
    public String getPageUrl() { return null; }
}
