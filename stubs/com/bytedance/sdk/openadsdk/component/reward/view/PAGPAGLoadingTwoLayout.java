// Stand-in for the ad SDK's view PAGPAGLoadingTwoLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGPAGLoadingTwoLayout extends PAGLoadingBaseLayout {
    public PAGPAGLoadingTwoLayout(android.content.Context context) {
        super(context);
    }
}
