// Stand-in for the ad SDK's native video view (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeVideoTsView extends FrameLayout {
    public NativeVideoTsView(Context context) {
        super(context);
    }
}
