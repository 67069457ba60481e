// Stand-in for the ad SDK's view PAGLinearLayout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGLinearLayout extends android.widget.LinearLayout {
    public PAGLinearLayout(android.content.Context context) {
        super(context);
    }
}
