// Stand-in for the ad SDK class FileCopyUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class FileCopyUtils {
    public static void copyFile(java.lang.String p0, java.lang.String p1) { }
}
