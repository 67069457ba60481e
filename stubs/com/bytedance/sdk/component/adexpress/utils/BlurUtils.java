// Stand-in for the ad SDK class BlurUtils (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.utils;

public class BlurUtils {
    public static android.graphics.Bitmap blur(android.content.Context p0, android.graphics.Bitmap p1, int p2) { return null; }
}
