// Stand-in for the ad SDK's touch point record (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click.model;

public class TouchPoint {
    public TouchPoint() { }
    public TouchPoint(int type, float size, float pressure, long time) { }
}
