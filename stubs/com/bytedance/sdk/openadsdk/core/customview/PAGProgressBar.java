// Stand-in for the ad SDK class PAGProgressBar (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGProgressBar {
    public Object setProgress(int p0) { return null; }
}
