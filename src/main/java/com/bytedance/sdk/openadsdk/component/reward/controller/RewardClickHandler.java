/*
 * Routes touches on the reward ad page either to a labelled event or to the raw touch callback,
 * depending on whether a jump handler exists. ensureInitialized builds that handler once from the
 * RewardContext, and destroy releases it. Before initialization, or when both creation attempts
 * give null, every touch goes to onTouch with its coordinates and click parameters.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.click.model.TouchPoint;
import com.bytedance.sdk.openadsdk.core.click.TouchClickListener;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.utils.ViewIds;
import com.com.bytedance.overseas.sdk.deeplink.JumpHandler;
import com.com.bytedance.overseas.sdk.deeplink.OverseasAdSdkHelper;

import text.StringDecoder;

import org.json.JSONObject;

/*
 *点击事件由该类统一处理
 */
public class RewardClickHandler {
    public final String adSlot;
    public final AdModel ad;
    public JumpHandler adHandler;
    public boolean initialized;
    public final RewardContext rewardContext;

    public RewardClickHandler(RewardContext rewardContext) {
        this.rewardContext = rewardContext;
        this.ad = rewardContext.ad;
        this.adSlot = rewardContext.slotId;
    }

    /**
     * If the application-context branch is skipped or yields null, the activity becomes the
     * context, so the handler stays null only when both attempts return null.
     */
    private void initAdHandler() {
        // 非多进程且交互类型为 4 时使用 Application Context 创建
        if (!MultiProcessUtils.isMultiProcess() && ad.getInteractionType() == 4) {
            adHandler = OverseasAdSdkHelper.create(rewardContext.appContext, ad, adSlot);
        }
        if (adHandler == null) {
            adHandler = OverseasAdSdkHelper.create(rewardContext.activity, ad, adSlot);
        }
    }

    public void ensureInitialized() {
        // The flag is set before the handler is created, so a null result is not retried on later
        // calls.
        if (initialized) return;
        initialized = true;
        initAdHandler();
    }

    public void destroy() {
        if (adHandler != null) {
            adHandler.release();
        }
    }

    public JumpHandler getAdHandler() {
        return adHandler;
    }

    /**
     * 统一点击分发逻辑。
     */
    public void dispatchTouch(
            View v,
            float xInView, float yInView,
            float xOnScreen, float yOnScreen,
            SparseArray<TouchPoint> customValue,
            int clickType, int adProps,
            int clickPointType,
            TouchCallback callback) {

        // With a handler present, only the video area, landing area, bottom bar and end card ids
        // raise an event, each with its own label and no extras; touches on any other view are
        // dropped without calling the callback.
        if (adHandler != null) {
            int id = v.getId();
            if (id == ViewIds.videoAreaId) {
                callback.onEvent(StringDecoder.decode(""), null);
            } else if (id == ViewIds.landingAreaId) {
                callback.onEvent(StringDecoder.decode(""), null);
            } else if (id == ViewIds.bottomBarId) {
                callback.onEvent(StringDecoder.decode(""), null);
            } else if (id == ViewIds.endCardId) {
                callback.onEvent(StringDecoder.decode(""), null);
            }
        } else {
            callback.onTouch(
                    v,
                    xInView, yInView,
                    xOnScreen, yOnScreen,
                    customValue,
                    clickType,
                    adProps,
                    clickPointType
            );
        }
    }


    public TouchClickListener clickListener;

    public TouchClickListener getClickListener() {
        return clickListener;
    }

    public void handleClick() {
    }

    /**
     * Receives from dispatchTouch either the full touch details or a labelled event with optional
     * JSON extras.
     */
    public interface TouchCallback {
        void onTouch(
                View v,
                float xInView, float yInView,
                float xOnScreen, float yOnScreen,
                SparseArray<TouchPoint> customValue,
                int clickType, int adProps,
                int clickPointType
        );

        void onEvent(String label, JSONObject extra);
    }
}
