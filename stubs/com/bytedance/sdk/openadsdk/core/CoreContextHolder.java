// Stand-in for the ad SDK's core key holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class CoreContextHolder {
    public static String getKey() { return null; }
}
