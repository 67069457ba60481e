// Stand-in for the ad SDK class AdErrorCodes (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core;

public class AdErrorCodes {
    public static java.lang.String getMessage(int p0) { return null; }
}
