// Stand-in for the ad SDK class HashUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class HashUtils {
    public static java.lang.String hash(java.lang.String p0) { return null; }
    public static String hashFile(java.io.File p0) { return null; }
    public static String hashString(java.lang.String p0) { return null; }
}
