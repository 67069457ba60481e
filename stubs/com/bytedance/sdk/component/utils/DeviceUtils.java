// Stand-in for the ad SDK's device helpers (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class DeviceUtils {
    public static int getOrientation(android.content.Context context) { return 0; }
}
