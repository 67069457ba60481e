// Stand-in for the ad SDK's debug switch (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class DebugUtils {
    public static boolean isDebugEnabled() { return false; }
}
