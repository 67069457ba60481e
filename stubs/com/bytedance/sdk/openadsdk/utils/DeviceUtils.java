// Stand-in for the ad SDK class DeviceUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class DeviceUtils {
    public static int getCurrentVolume() { return 0; }
    public static int getMaxVolume() { return 0; }
    public static int getNetworkType() { return 0; }
    public static class AudioInfoReceiver {
    }
}
