// Stand-in for the ad SDK's ad landing/jump helper (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.com.bytedance.overseas.sdk.deeplink.JumpHandler;

public class AdJumpHelper {
    public static boolean videoClick;

    public static void setVideoClick(boolean videoClick) { AdJumpHelper.videoClick = videoClick; }

    public static boolean open(Context context, AdModel adModel, View container, Object adCallback, Object videoCallback,
                               String eventType, JumpHandler jumpHandler, boolean fromClick, int interactionType) {
        return false;
    }
}
