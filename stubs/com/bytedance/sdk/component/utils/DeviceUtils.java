// Stand-in for the ad SDK class DeviceUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class DeviceUtils {
    public static int getOrientation(android.content.Context p0) { return 0; }
}
