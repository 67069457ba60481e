// Stand-in for the ad SDK's app download details of an ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class AppDetail {
    public String appName;
    public String packageName;
    public String downloadUrl;
    public int score;

    public String getAppName() { return appName; }
    public String getPackageName() { return packageName; }
    public String getDownloadUrl() { return downloadUrl; }
    public int getScore() { return score; }
}
