// Stand-in for the ad SDK's preload NetworkUtils (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.utils;

public class NetworkUtils {
    public static String processName;

    public static String queryProcessName() { return null; }
    public static String readProcessName() { return null; }
    public static String getProcessName(android.content.Context context) { return null; }
    public static String getNetworkType(android.content.Context context) { return null; }
    public static String getNetworkName(android.content.Context context) { return null; }
}
