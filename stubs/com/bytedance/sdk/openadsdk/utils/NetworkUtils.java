// Stand-in for the ad SDK's network type helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class NetworkUtils {
    public static int getNetworkType(android.content.Context context) { return 0; }
}
