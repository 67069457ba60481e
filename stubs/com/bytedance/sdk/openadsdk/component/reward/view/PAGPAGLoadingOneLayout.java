// Stand-in for the ad SDK's view PAGPAGLoadingOneLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class PAGPAGLoadingOneLayout extends PAGLoadingBaseLayout {
    public PAGPAGLoadingOneLayout(android.content.Context context) {
        super(context);
    }
}
