// Stand-in for the ad SDK's view PAGPAGLoadingFourLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGPAGLoadingFourLayout extends PAGLoadingBaseLayout {
    public PAGPAGLoadingFourLayout(android.content.Context context) {
        super(context);
    }
}
