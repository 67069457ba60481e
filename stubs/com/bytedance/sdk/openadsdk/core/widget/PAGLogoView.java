// Stand-in for the ad SDK's view PAGLogoView (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.widget;

public class PAGLogoView extends android.widget.TextView {
    public PAGLogoView(android.content.Context context) {
        super(context);
    }
}
