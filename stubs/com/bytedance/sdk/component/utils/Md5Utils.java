// Stand-in for the ad SDK's MD5 helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class Md5Utils {
    public static String md5(String text) { return null; }
    public static String md5(java.io.File file) { return null; }
}
