// Stand-in for the ad SDK's preload DeviceInfo (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class DeviceInfo {
    public static String get(android.content.Context context) { return null; }
    public static String getAccessType(android.content.Context context) { return null; }
}
