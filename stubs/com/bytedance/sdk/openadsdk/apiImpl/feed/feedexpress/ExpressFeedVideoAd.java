// Stand-in for the ad SDK's express feed video ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.apiImpl.feed.feedexpress;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class ExpressFeedVideoAd implements PAGNativeAd {
    public final Context context;
    public final AdModel adModel;
    public final AdSlot adSlot;

    public ExpressFeedVideoAd(Context context, AdModel adModel, AdSlot adSlot) {
        this.context = context;
        this.adModel = adModel;
        this.adSlot = adSlot;
    }
}
