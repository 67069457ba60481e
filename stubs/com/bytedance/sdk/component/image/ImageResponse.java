// Stand-in for the ad SDK class ImageResponse (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.image;

public class ImageResponse<T> {
    public android.graphics.Bitmap getData() { return null; }
    public java.util.Map getExtras() { return null; }
    public Object getPreview() { return null; }
    public android.graphics.Bitmap getResult() { return null; }
    public String getUrl() { return null; }
}
