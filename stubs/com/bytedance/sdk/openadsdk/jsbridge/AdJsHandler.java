// Stand-in for the ad SDK class AdJsHandler (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.jsbridge;

public class AdJsHandler {
    public void callMethod(java.lang.String p0, org.json.JSONObject p1) { }
    public void cancelDownload() { }
    public void closePage() { }
    public void finish() { }
    public org.json.JSONObject getConfig() { return null; }
    public android.content.Context getContext() { return null; }
    public int getCurrentMode() { return 0; }
    public Object getCurrentState() { return null; }
    public org.json.JSONObject getDisplayInfo() { return null; }
    public org.json.JSONObject getDownloadState() { return null; }
    public java.util.Map<String, String> getExtraInfo() { return null; }
    public String getHostId() { return null; }
    public String getHostName() { return null; }
    public int getHostVersion() { return 0; }
    public org.json.JSONObject getLocation() { return null; }
    public org.json.JSONObject getMediaInfo() { return null; }
    public int getNetworkType() { return 0; }
    public int getSdkVersion() { return 0; }
    public com.bytedance.sdk.openadsdk.jsbridge.SensorBase getSensorCallback() { return null; }
    public org.json.JSONObject getStatusInfo() { return null; }
    public org.json.JSONObject getUserInfo() { return null; }
    public org.json.JSONObject getVideoInfo() { return null; }
    public void hide() { }
    public void installApp() { }
    public org.json.JSONObject invokeMethod(java.lang.String p0, org.json.JSONObject p1) { return null; }
    public void notifyResult(int p0, java.lang.String p1, java.lang.String p2) { }
    public void onError(int p0, java.lang.String p1) { }
    public void onPause() { }
    public void onResume() { }
    public void openUrl(org.json.JSONObject p0) { }
    public void pauseDownload() { }
    public void pauseMedia(org.json.JSONObject p0) { }
    public void refresh() { }
    public void reportEvent(org.json.JSONObject p0) { }
    public org.json.JSONObject requestConfig(org.json.JSONObject p0) { return null; }
    public org.json.JSONObject requestData(org.json.JSONObject p0) { return null; }
    public void resumeDownload() { }
    public void resumeMedia(org.json.JSONObject p0) { }
    public void reward() { }
    public void seekMedia(org.json.JSONObject p0) { }
    public void sendEvent(java.lang.String p0, org.json.JSONObject p1) { }
    public void sendLog(org.json.JSONObject p0) { }
    public void sendMessage(java.lang.String p0) { }
    public void sendMessage(org.json.JSONObject p0) { }
    public void setCountdown(org.json.JSONObject p0) { }
    public void setLayout(org.json.JSONObject p0) { }
    public void setMuted(org.json.JSONObject p0) { }
    public void setOrientation(org.json.JSONObject p0) { }
    public void setVisibility(org.json.JSONObject p0) { }
    public void show() { }
    public void showDialog(org.json.JSONObject p0) { }
    public void skip() { }
    public void startDownload() { }
    public void updateState(org.json.JSONObject p0) { }
    public void onDestroy() { }
    public void setViewable(boolean p0) { }
    public void sendPlayableEvent(java.lang.String p0) { }
    public AdJsHandler setShown(boolean p0) { return this; }
    public void notifyReward(boolean p0, java.lang.String p1, int p2) { }
    public java.util.Set<String> getMethodNames() { return null; }
    public void setPlayableExtra(java.lang.String p0) { }
    public static AdJsHandler create(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0, android.webkit.WebView p1, com.bytedance.sdk.openadsdk.jsbridge.JsMessageSender p2, com.bytedance.sdk.openadsdk.jsbridge.SensorBase p3) { return null; }
    public AdJsHandler setPlayableUrl(String url) { return this; }
    public AdJsHandler setDeviceId(String deviceId) { return this; }
    public AdJsHandler setAppId(String appId) { return this; }
    public AdJsHandler setExtraData(org.json.JSONObject extra) { return this; }
    public AdJsHandler addParam(String key, String value) { return this; }
    public AdJsHandler setSdkVersion(String sdkVersion) { return this; }
    public AdJsHandler setChannel(String channel) { return this; }
    public AdJsHandler setTestMode(boolean testMode) { return this; }
}
