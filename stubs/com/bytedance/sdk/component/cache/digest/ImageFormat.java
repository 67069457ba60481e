// Stand-in for the ad SDK class ImageFormat (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.digest;

public class ImageFormat {
    public static boolean isImage(byte[] p0) { return false; }
    public static boolean isSvg(byte[] p0) { return false; }
}
