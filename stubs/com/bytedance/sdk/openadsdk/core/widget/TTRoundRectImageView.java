// Stand-in for the ad SDK's view TTRoundRectImageView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class TTRoundRectImageView extends android.widget.ImageView {
    public TTRoundRectImageView(android.content.Context context) {
        super(context);
    }
}
