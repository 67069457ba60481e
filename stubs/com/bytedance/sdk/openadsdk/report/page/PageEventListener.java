// Stand-in for the ad SDK class PageEventListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.report.page;

public class PageEventListener {
    public void flush() { }
    public void onBackground() { }
    public void onClose() { }
    public void onEnd() { }
    public void onLoadFailed(int p0, java.lang.String p1) { }
    public void onLoadSuccess() { }
    public void onPageError(org.json.JSONObject p0) { }
    public void onPageFinished() { }
    public void onPageStarted() { }
    public void onStart() { }
    public void pause() { }
    public void reportHtmlLoad(java.lang.String p0, long p1, long p2, int p3) { }
    public void reportImageLoad(java.lang.String p0, long p1, long p2, int p3) { }
    public void setReleased(boolean p0) { }
    public void stop() { }
}
