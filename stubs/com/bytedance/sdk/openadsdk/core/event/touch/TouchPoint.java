// Stand-in for the ad SDK class TouchPoint (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.event.touch;

public class TouchPoint {
}
