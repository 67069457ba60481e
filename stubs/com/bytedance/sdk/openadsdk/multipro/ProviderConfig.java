// Stand-in for the ad SDK's multi-process provider settings (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.multipro;

public class ProviderConfig {
    public static String BASE_URI;
}
