// Stand-in for the ad SDK class SdkSettings (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.settings;

public class SdkSettings {
    public java.util.Set<String> getBlacklist() { return null; }
    public com.bytedance.sdk.component.loader.CacheConfig getCacheConfig(java.lang.String p0) { return null; }
    public int getDefaultSkipOffset(java.lang.String p0) { return 0; }
    public int getFrequencyLimitCount() { return 0; }
    public long getFrequencyLimitWindow() { return 0L; }
    public String[] getGeckoHosts() { return null; }
    public int getMaxWatchDuration(java.lang.String p0, boolean p1) { return 0; }
    public String getMountMode() { return null; }
    public int getNetworkPolicy(int p0) { return 0; }
    public String getPlayableBaseUrl() { return null; }
    public int getSampleRate(java.lang.String p0) { return 0; }
    public int getScreenshotSampleRate() { return 0; }
    public com.bytedance.sdk.openadsdk.core.settings.SdkSettings2 getScriptSettings() { return null; }
    public int getSkipOffset(java.lang.String p0) { return 0; }
    public Object getTemplateValue(java.lang.String p0) { return null; }
    public int getTimeoutMillis(java.lang.String p0) { return 0; }
    public int getTimeoutSeconds() { return 0; }
    public int getWebViewPreloadCount() { return 0; }
    public void init(android.content.Context p0, java.lang.Object p1) { }
    public boolean isEnabled(java.lang.String p0) { return false; }
    public boolean isModuleEnabled() { return false; }
    public boolean isPreloadEnabled() { return false; }
    public boolean isPreloadEnabled(java.lang.String p0) { return false; }
    public boolean isReportEnabled() { return false; }
    public boolean isSecurityEnabled() { return false; }
    public boolean isSlotEnabled(java.lang.String p0) { return false; }
    public boolean isTaskReportEnabled() { return false; }
    public void setConfig(com.bytedance.sdk.component.cache4.RequestConfig p0) { }
    public void setEnabled(boolean p0) { }
    public String toJsonString() { return null; }
}
