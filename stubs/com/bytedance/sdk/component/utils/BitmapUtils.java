// Stand-in for the ad SDK class BitmapUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.utils;

public class BitmapUtils {
    public static byte[] toByteArray(android.graphics.Bitmap p0) { return null; }
}
