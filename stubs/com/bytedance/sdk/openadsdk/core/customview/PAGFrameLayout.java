// Stand-in for the ad SDK's view PAGFrameLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGFrameLayout extends android.widget.FrameLayout {
    public PAGFrameLayout(android.content.Context context) {
        super(context);
    }
}
