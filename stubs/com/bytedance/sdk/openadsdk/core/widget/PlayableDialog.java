// Stand-in for the ad SDK's playable dialog (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class PlayableDialog {
    public boolean isShowing() { return false; }
    public void dismiss() { }
}
