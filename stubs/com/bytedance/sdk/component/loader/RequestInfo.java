// Stand-in for the ad SDK class RequestInfo (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class RequestInfo {
    public Object getConfig() { return null; }
    public int getHeight() { return 0; }
    public String getUrl() { return null; }
    public android.widget.ImageView.ScaleType getScaleType() { return null; }
    public int getWidth() { return 0; }
}
