// Stand-in for the ad SDK class BitmapTransformer (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.image;

public class BitmapTransformer {
    public android.graphics.Bitmap transform(android.graphics.Bitmap bitmap) { return null; }
}
