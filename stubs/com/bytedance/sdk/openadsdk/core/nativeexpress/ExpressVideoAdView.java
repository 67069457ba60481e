// Stand-in for the ad SDK's express video ad click listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ExpressVideoAdView extends ExpressAdView {
    public ExpressVideoAdView(Context context, AdModel adModel, String eventType, int downloadMode) {
        super(context, adModel, eventType, downloadMode);
    }
}
