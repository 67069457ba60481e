// Stand-in for the ad SDK's APM error reporter (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class ApmHelper {
    public static void reportCustomError(String type, String message, Throwable error) { }
}
