// Stand-in for the ad SDK's touch click listener (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class TouchClickListener extends AdInfoListener {
    public TouchClickListener(Context context, AdModel adModel, String eventType, int downloadMode) {
        super(context, adModel, eventType, downloadMode);
    }
}
