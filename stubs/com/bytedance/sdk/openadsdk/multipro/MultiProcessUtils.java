// Stand-in for the ad SDK class MultiProcessUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcessUtils {
    public static boolean isMultiProcess() { return false; }
    public static boolean isMultiProcessEnabled() { return false; }
    public static boolean isRemoteProcess() { return false; }
}
