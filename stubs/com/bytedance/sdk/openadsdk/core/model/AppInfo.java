// Stand-in for the ad SDK class AppInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.model;

public class AppInfo {
    public String getPackageName() { return null; }
    public String getUrl() { return null; }
}
