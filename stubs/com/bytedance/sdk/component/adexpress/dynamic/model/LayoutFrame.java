// Stand-in for the ad SDK class LayoutFrame (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class LayoutFrame {
    public float height;
    public Object parent;
    public Object path;
    public int remainingWidth;
    public Object rowNodes;
    public java.util.List<java.util.List<com.bytedance.sdk.component.adexpress.dynamic.model.LayoutFrame>> rows;
    public float width;
    public Object x;
    public float y;
}
