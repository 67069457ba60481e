// Stand-in for the ad SDK class TouchPoint (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.click.model;

public class TouchPoint {
    public TouchPoint() { }
    public TouchPoint(int p0, float p1, float p2, long p3) { }
}
