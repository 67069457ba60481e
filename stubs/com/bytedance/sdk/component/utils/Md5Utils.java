// Stand-in for the ad SDK class Md5Utils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class Md5Utils {
    public static java.lang.String md5(java.io.File p0) { return null; }
    public static String md5(java.lang.String p0) { return null; }
}
