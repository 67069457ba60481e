// Stand-in for the ad SDK class BitmapDecoder (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader.core.decode;

public class BitmapDecoder {
    public android.graphics.Bitmap decode(byte[] p0) { return null; }
}
