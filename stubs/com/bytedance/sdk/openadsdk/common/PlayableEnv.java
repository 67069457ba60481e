// Stand-in for the ad SDK class PlayableEnv (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.common;

public class PlayableEnv {
    public static String getAppId() { return null; }
    public static int getAppVersion() { return 0; }
    public static java.lang.String getChannel() { return null; }
    public static String getDeviceId(android.content.Context p0) { return null; }
    public static String getGradeName() { return null; }
    public static int getSdkVersion() { return 0; }
}
