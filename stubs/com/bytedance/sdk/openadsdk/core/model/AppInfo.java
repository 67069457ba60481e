// Stand-in for the ad SDK's app info of an ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AppInfo {
    public String packageName;
    public String url;

    public String getPackageName() { return packageName; }
    public String getUrl() { return url; }
}
