// Stand-in for the ad SDK's view RFEndCardBackUpLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RFEndCardBackUpLayout extends android.widget.FrameLayout {
    public RFEndCardBackUpLayout(android.content.Context context) {
        super(context);
    }
}
