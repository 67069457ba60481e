// Stand-in for the ad SDK's view RatioImageView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.reward.view;

public class RatioImageView extends android.widget.ImageView {
    public RatioImageView(android.content.Context context) {
        super(context);
    }
    public void setRatio(float p0) { }
}
