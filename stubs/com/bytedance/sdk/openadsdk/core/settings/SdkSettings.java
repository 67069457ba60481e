// Stand-in for the ad SDK class SdkSettings (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings {
    public com.bytedance.sdk.component.loader.CacheConfig getCacheConfig(java.lang.String p0) { return null; }
    public int getFrequencyLimitCount() { return 0; }
    public int webViewPreloadCount;
    public int getWebViewPreloadCount() { return webViewPreloadCount; }
    public long getFrequencyLimitWindow() { return 0L; }
    public int getSkipOffset(java.lang.String p0) { return 0; }
    public Object getTemplateValue(java.lang.String p0) { return null; }
    public void init(android.content.Context p0, java.lang.Object p1) { }
    public boolean isEnabled(java.lang.String p0) { return false; }
    public void setEnabled(boolean p0) { }
    public String toJsonString() { return null; }
    public boolean isSecurityEnabled() { return false; }
    public int getSampleRate(String tag) { return 0; }
    public boolean isTaskReportEnabled() { return false; }
    public String getMountMode() { return null; }
    public boolean isModuleEnabled() { return false; }
    public boolean isReportEnabled() { return false; }
    public java.util.Set<String> getBlacklist() { return null; }
    public boolean isSlotEnabled(String slotId) { return false; }
    public boolean isPreloadEnabled() { return false; }
    public String[] getGeckoHosts() { return null; }
    public int getScreenshotSampleRate() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings2 getScriptSettings() { return null; }
    public int getNetworkPolicy(int slotType) { return 0; }
    public int getTimeoutSeconds() { return 0; }
    public int getTimeoutMillis(String slotType) { return 0; }
    public int getDefaultSkipOffset(String slotType) { return 0; }
    public String getPlayableBaseUrl() { return null; }
    public int getMaxWatchDuration(java.lang.String p0, boolean p1) { return 0; }
    public boolean isPreloadEnabled(java.lang.String adType) { return false; }
}
