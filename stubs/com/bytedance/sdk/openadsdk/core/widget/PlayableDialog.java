// Stand-in for the ad SDK class PlayableDialog (not in this project; members are those the fragments call).
package com.bytedance.sdk.openadsdk.core.widget;

public class PlayableDialog {
    public void dismiss() { }
    public boolean isShowing() { return false; }
}
