// Stand-in for the ad SDK class NetworkUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class NetworkUtils {
    public static int getNetworkType(android.content.Context p0) { return 0; }
}
