// Stand-in for the ad SDK's hash helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class HashUtils {
    public static String hash(String text) { return null; }
}
