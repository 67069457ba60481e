// Stand-in for the ad SDK class DeviceIdHelper (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class DeviceIdHelper {
    public static String getDeviceId(android.content.Context p0) { return null; }
    public static String getDeviceInfo(android.content.Context context) { return null; }
}
