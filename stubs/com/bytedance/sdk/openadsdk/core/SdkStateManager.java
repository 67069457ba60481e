// Stand-in for the ad SDK class SdkStateManager (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class SdkStateManager {
    public int getAppEnv() { return 0; }
    public String getAppVersion() { return null; }
    public com.bytedance.sdk.component.loader.core.CacheManager getCacheManager() { return null; }
    public static com.bytedance.sdk.openadsdk.core.SdkStateManager getInstance() { return null; }
    public java.lang.CharSequence getUserData() { return null; }
    public boolean isDebugEnabled() { return false; }
    public boolean isEnabled() { return false; }
    public void save() { }
    public String getAppId() { return null; }
    public boolean isReportStatsClosed() { return false; }
    public boolean isDetailReportStatsClosed(boolean detail) { return false; }
    public int getReportStatus() { return 0; }
    public String getAppName() { return null; }
    public int getAutoCloseType(java.lang.String p0) { return 0; }
    public int getLimit(java.lang.String p0, boolean p1) { return 0; }
    public int getLimitForPlayable(java.lang.String p0) { return 0; }
    public int getLimitForEndCard(java.lang.String p0) { return 0; }
    public boolean isLogEnabled() { return false; }
}
