// Stand-in for the ad SDK class OverseasConfig (not in this project; members are those the fragments call).
package com.com.bytedance.overseas.sdk.config;

public class OverseasConfig {
    public void cancel(java.lang.String p0) { }
    public void clearAll() { }
    public static com.bytedance.sdk.openadsdk.core.ConfigManager getInstance() { return null; }
    public void preload(boolean p0, boolean p1, int p2, java.lang.String p3, java.lang.String[] p4) { }
    public void setMaxSize(int p0) { }
}
