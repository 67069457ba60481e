// Stand-in for the ad SDK class BitmapCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class BitmapCache {
    public android.graphics.Bitmap get(java.lang.String p0) { return null; }
    public void put(java.lang.String p0, android.graphics.Bitmap p1) { }
}
