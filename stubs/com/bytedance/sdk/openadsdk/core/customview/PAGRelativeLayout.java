// Stand-in for the ad SDK's view PAGRelativeLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGRelativeLayout extends android.widget.RelativeLayout {
    public PAGRelativeLayout(android.content.Context context) {
        super(context);
    }
}
