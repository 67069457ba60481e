// Stand-in for the ad SDK's file copy helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.utils;

public class FileCopyUtils {
    public static void copyFile(String source, String targetDir) throws java.io.IOException { }
}
