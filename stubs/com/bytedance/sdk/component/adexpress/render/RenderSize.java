// Stand-in for the ad SDK's render size result (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.render;

public class RenderSize {
    public boolean keepAlive;
    public double width;
    public double height;
    public int code;

    public boolean isKeepAlive() { return keepAlive; }
    public double getWidth() { return width; }
    public double getHeight() { return height; }
    public int getCode() { return code; }
}
