// Stand-in for the ad SDK's playable environment values (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.common;

public class PlayableEnv {
    public static String getGradeName() { return null; }
    public static String getDeviceId(com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity p0) { return null; }
    public static String getAppId() { return null; }
    public static String getAppVersion() { return null; }
    public static String getSdkVersion() { return null; }
    public static String getChannel() { return null; }
}
