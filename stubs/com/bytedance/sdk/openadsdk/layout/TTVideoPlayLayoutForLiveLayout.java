// Stand-in for the ad SDK's live video play layout (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.layout;

import android.content.Context;

public class TTVideoPlayLayoutForLiveLayout {
    public TTVideoPlayLayoutForLiveLayout(Context context) {
    }
}
