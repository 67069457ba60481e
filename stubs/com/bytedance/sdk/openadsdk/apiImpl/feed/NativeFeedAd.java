// Stand-in for the ad SDK's native feed ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.apiImpl.feed;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class NativeFeedAd implements PAGNativeAd {
    public final Context context;
    public final AdModel adModel;
    public final int slotType;
    public final AdSlot adSlot;

    public NativeFeedAd(Context context, AdModel adModel, int slotType, AdSlot adSlot) {
        this.context = context;
        this.adModel = adModel;
        this.slotType = slotType;
        this.adSlot = adSlot;
    }
}
