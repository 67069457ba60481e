// Stand-in for the ad SDK class CountdownListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.component.countdown;

public class CountdownListener {
    public void onFinish() { }
    public void onTick(int p0, int p1, boolean p2) { }
}
