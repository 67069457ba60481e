// Stand-in for the ad SDK's layout offset (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class Offset {
    public float x;
    public float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static float roundToPixel(float value) {
        return Math.round(value);
    }
}
