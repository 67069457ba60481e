// Stand-in for the ad SDK class LoadResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class LoadResponse<T> {
    public android.graphics.Bitmap getData() { return null; }
    public int getSize() { return 0; }
    public boolean isFromCache() { return false; }
}
