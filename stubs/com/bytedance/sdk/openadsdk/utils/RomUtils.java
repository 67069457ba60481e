// Stand-in for the ad SDK class RomUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.utils;

public class RomUtils {
    public static String getRomName() { return null; }
    public static boolean isEmuiVersion(java.lang.String p0) { return false; }
    public static boolean isMiuiRom() { return false; }
    public static boolean isOxygenRom() { return false; }
}
