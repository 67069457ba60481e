// Stand-in for the ad SDK class BitmapSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class BitmapSource {
    public android.graphics.Bitmap load(java.lang.String p0) { return null; }
}
