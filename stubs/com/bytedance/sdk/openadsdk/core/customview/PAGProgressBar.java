// Stand-in for the ad SDK's view PAGProgressBar (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.customview;

public class PAGProgressBar extends android.widget.ProgressBar {
    public PAGProgressBar(android.content.Context context) {
        super(context);
    }
}
