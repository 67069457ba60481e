// Stand-in for the ad SDK class DeviceUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class DeviceUtils {
    public static int getCurrentVolume() { return 0; }
    public static int getMaxVolume() { return 0; }
    public static int getNetworkType() { return 0; }
    public static class AudioInfoReceiver {
    public static void register(com.bytedance.sdk.openadsdk.component.reward.controller.RewardPlayableController p0) { }
    public static void unregister(com.bytedance.sdk.openadsdk.component.reward.controller.RewardPlayableController p0) { }
    public static void register(com.bytedance.sdk.openadsdk.component.reward.controller.RewardWebPageController p0) { }
    public static void unregister(com.bytedance.sdk.openadsdk.component.reward.controller.RewardWebPageController p0) { }

    }
    public static org.json.JSONObject getDeviceInfo(android.content.Context context) { return null; }
    public static boolean isTv(android.content.Context context) { return false; }
    public static boolean isTablet(android.content.Context context) { return false; }
    public static int getDeviceState() { return 0; }
    public static int getDeviceLevel() { return 0; }
    public static boolean isDeviceActive() { return false; }
    public static int getMusicVolume() { return 0; }
}
