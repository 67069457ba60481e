// Stand-in for the ad SDK's app info of an ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AppInfo {
    public String packageName;
    public String url;

    public String getPackageName() { return packageName; }
    public String getUrl() { return url; }
    public String getAppName() { return null; }
    public int getScore() { return 0; }
    public int getCommentCount() { return 0; }
    public String getDownloadUrl() { return null; }
    public String getName() { return null; }
}
