// Stand-in for the ad SDK class DeviceUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class DeviceUtils {
    public static int getCurrentVolume() { return 0; }
    public static Object getDeviceInfo(android.content.Context p0) { return null; }
    public static int getDeviceLevel() { return 0; }
    public static Object getDeviceState() { return null; }
    public static int getMaxVolume() { return 0; }
    public static int getMusicVolume() { return 0; }
    public static int getNetworkType() { return 0; }
    public static boolean isDeviceActive() { return false; }
    public static boolean isTablet(android.content.Context p0) { return false; }
    public static boolean isTv(android.content.Context p0) { return false; }
    public static class AudioInfoReceiver {
    }
}
