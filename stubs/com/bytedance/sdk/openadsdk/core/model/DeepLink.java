// Stand-in for the ad SDK's deep link info of an ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class DeepLink {
    public String deepLinkUrl;
    public org.json.JSONObject extraInfo;
    public String packageName;
    public String fallbackUrl;

    public String getDeepLinkUrl() { return deepLinkUrl; }
    public org.json.JSONObject getExtraInfo() { return extraInfo; }
    public String getPackageName() { return packageName; }
    public String getFallbackUrl() { return fallbackUrl; }
}
