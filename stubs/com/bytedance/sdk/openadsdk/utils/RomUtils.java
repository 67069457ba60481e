// Stand-in for the ad SDK's ROM detection (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class RomUtils {
    public static boolean isMiuiRom() { return false; }
    public static boolean isOxygenRom() { return false; }
    public static String getRomName() { return null; }
    public static boolean isEmuiVersion(String rom) { return false; }
}
