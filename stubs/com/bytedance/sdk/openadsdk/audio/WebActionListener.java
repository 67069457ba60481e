// Stand-in for the ad SDK class WebActionListener (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.audio;

public class WebActionListener {
    public void onClick() { }
    public void onLoadResult(boolean uploaded, int interpolation, String s) { }
}
