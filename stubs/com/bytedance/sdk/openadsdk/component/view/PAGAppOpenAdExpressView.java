// Stand-in for the ad SDK's app-open express ad view (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.component.view;

import android.content.Context;
import android.widget.FrameLayout;

public class PAGAppOpenAdExpressView extends FrameLayout {
    public PAGAppOpenAdExpressView(Context context) {
        super(context);
    }
}
