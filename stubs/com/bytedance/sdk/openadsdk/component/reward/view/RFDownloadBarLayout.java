// Stand-in for the ad SDK's view RFDownloadBarLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RFDownloadBarLayout extends android.widget.LinearLayout {
    public RFDownloadBarLayout(android.content.Context context) {
        super(context);
    }
}
