// Stand-in for the ad SDK's error code table (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdErrorCodes {
    public static String getMessage(int code) {
        return String.valueOf(code);
    }
}
