// Stand-in for the ad SDK's id generator (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class IdGenerator {
    public static String generate() { return null; }
    public static String newId() { return null; }
}
