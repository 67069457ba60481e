/*
 * Controls the rewarded-video end card for express ads and tracks whether the reward has been
 * granted, which BaseEndCard reads through isRewardGranted. On resume, unless the bottom bar used
 * fallback rendering or the reward is already granted, it registers itself as the interaction
 * callback on the express view's JS bridge. The bridge then calls onRewardComplete, which records
 * and reports the reward and re-runs onResume on the main thread so the base resume, skip state
 * and status refresh take over. sendRewardEvent reports a completion flag both to AdEventLogger
 * and, as JSON with the ad id, to LogReporter.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller2;

import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.data.ExpressMessage;
import com.bytedance.sdk.openadsdk.audio.InteractionCallback;
import com.bytedance.sdk.openadsdk.component.reward.RewardStatHelper;
import com.bytedance.sdk.openadsdk.component.reward.controller.RewardContext;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardFullBaseLayout;
import com.bytedance.sdk.openadsdk.core.JsBridge;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.log.LogReporter;
import com.bytedance.sdk.openadsdk.report.AdEventLogger;
import com.bytedance.sdk.openadsdk.utils.ThreadUtils;
import text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoController extends BaseEndCard implements InteractionCallback {

    public boolean rewardGranted;

    /**
     * 广告数据
     */
    public final ExpressAdInfo adModel;

    public RewardVideoController(RewardContext context) {
        super(context);
        // The cast requires the context's ad to be an ExpressAdInfo; any other AdModel subtype
        // throws ClassCastException here.
        adModel = (ExpressAdInfo) context.ad;
    }

    public static void sendRewardEvent(AdModel adModel, boolean complete, String currCacheType) {
        Map<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(""), complete);
        AdEventLogger.reportMap(StringDecoder.decode(""), adModel, currCacheType, extra);

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), adModel.getAdId());
            json.put(StringDecoder.decode(""), complete);
        } catch (JSONException ignored) {
        }
        LogReporter.getInstance().reportJson(StringDecoder.decode(""), json);
    }

    @Override
    public boolean isLayoutEnabled() {
        return true;
    }

    @Override
    public boolean isBarEnabled() {
        return true;
    }

    @Override
    public boolean isRewardGranted() {
        return rewardGranted;
    }

    @Override
    public void updateButtons() {
    }

    @Override
    public void addInteractionView(FrameLayout parent) {
    }

    @Override
    public boolean isCloseEnabled() {
        return false;
    }

    @Override
    public void onResume() {
        if (context.activity.isFinishing()) {
            return;
        }

        // Once fallback rendering is in use or the reward is granted, the base resume runs instead
        // of hooking the JS bridge. Skip state and status are refreshed here only for fallback,
        // because onRewardComplete refreshes them itself after a grant.
        if (context.bottomBarView.isRenderFallback() || rewardGranted) {
            super.onResume();
            if (context.bottomBarView.isRenderFallback()) {
                updateSkipState();
                context.statusHandler.refresh();
            }
            return;
        }

        NativeExpressView nativeView = context.bottomBarView.getExpressView();
        if (nativeView != null) {
            JsBridge jsb = nativeView.getJsObject();
            if (jsb != null) {
                jsb.setInteractionCallback(this);
            }
        }
    }

    public void onMuteChanged(boolean mute) {
        // Mute changes are reported only until the reward is granted.
        if (!rewardGranted) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringDecoder.decode(""), mute);
            AdEventLogger.reportMap(StringDecoder.decode(""), adModel, context.slotId, extra);
        }
    }

    @Override
    public void renderLayout(RewardFullBaseLayout contentView) {
        if (EndCardHelper.canRender(adModel)) {
            EndCardHelper.render(adModel, contentView);
            return;
        }
        super.renderLayout(contentView);
    }

    @Override
    public void onRewardComplete(final int method, long time) {
        // The flag is set before the main-thread post, so the onResume call below takes the early
        // branch and does not register the callback again. The method is stored and recorded minus
        // one (for example 1 becomes 0), while the logger receives it unchanged.
        rewardGranted = true;

        adModel.setRewardMethod(method - 1);
        AdEventLogger.reportIntLong(adModel, context.slotId, method, time);
        RewardStatHelper.record(adModel.getRewardInfo(), method - 1);

        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                onResume();
                updateSkipState();
                context.statusHandler.refresh();
            }
        });
    }

    @Override
    public void onExpressMessage(ExpressMessage message) {
        context.bottomBarView.getExpressView().dispatchMessage(message);
    }
}
