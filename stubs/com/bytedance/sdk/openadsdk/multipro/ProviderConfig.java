// Stand-in for the ad SDK class ProviderConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.multipro;

public class ProviderConfig {
    public static String BASE_URI;
    public static Object uriPrefix;
}
