// Stand-in for the ad SDK class ZipUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class ZipUtils {
    public static void unzip(java.lang.String p0, java.lang.String p1) { }
}
