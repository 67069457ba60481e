// Stand-in for the ad SDK's view PAGImageView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGImageView extends android.widget.ImageView {
    public PAGImageView(android.content.Context context) {
        super(context);
    }
}
