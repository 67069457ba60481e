// Stand-in for the ad SDK's view PAGPAGLoadingThreeLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGPAGLoadingThreeLayout extends PAGLoadingBaseLayout {
    public PAGPAGLoadingThreeLayout(android.content.Context context) {
        super(context);
    }
}
