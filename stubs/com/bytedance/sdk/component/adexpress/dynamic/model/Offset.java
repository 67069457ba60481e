// Stand-in for the ad SDK class Offset (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Offset {
    public Offset() { }
    public Offset(float p0, float p1) { }
    public static float roundToPixel(float p0) { return 0f; }
    public Object x;
    public float y;
}
