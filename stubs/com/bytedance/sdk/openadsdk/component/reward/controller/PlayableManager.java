// Stand-in for the ad SDK's playable manager (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.controller;

public class PlayableManager {
    public void onPageLoaded(boolean p0) { }
    public void startLoading(int p0, com.bytedance.sdk.openadsdk.core.model.AdModel p1, org.json.JSONObject p2) { }
    public int getLoadTimeoutSeconds() { return 0; }
    public void onLoadingShown() { }
    public void updateProgress(int p0) { }
    public void setDownloadListener(android.webkit.DownloadListener p0) { }
    public void setDownloadHelper(com.bytedance.sdk.openadsdk.component.reward.controller.DownloadHelper p0) { }
    public void onPageFinished(java.lang.String p0) { }
    public void onPageStarted(java.lang.String p0) { }
    public void onReceivedError(int p0, java.lang.String p1, java.lang.String p2) { }
    public void onReceivedHttpError(boolean p0, java.lang.String p1, int p2) { }
    public void reset() { }
    public void setWebVisible(boolean p0) { }
    public void setMuted(boolean p0) { }
    public void onPageReady() { }
    public Object getBridgeDelegate() { return null; }
    public void setEnabled(boolean p0) { }
}
