// Stand-in for the ad SDK class RenderSize (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.render;

public class RenderSize {
    public int getCode() { return 0; }
    public int getHeight() { return 0; }
    public int getWidth() { return 0; }
    public boolean isKeepAlive() { return false; }
}
