/*
 * Carries a reward page's ad and state across launches and recreation. putLaunchExtras fills the
 * launch Intent, resolveAd recovers the ad model, and saveState and restoreState write and read a
 * Bundle. In multi-process mode the ad request travels as JSON in the Intent; in a single process
 * it goes through the AdDataHolder singleton, which resolveAd clears after reading. A static
 * SparseArray keyed by the ad's hash code lets a recreated page find the same ad object again
 * while it has not been garbage collected.
 */
package com.bytedance.sdk.openadsdk.component.reward.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdDataHolder;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdRequest2;
import com.bytedance.sdk.openadsdk.core.model.ExpressAdInfo;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.PlayerStateController;

import text.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 奖励页 Intent/广告模型相关工具类。
 *
 */
public class RewardIntentHelper {
    /**
     * Weak references leave cached ads collectable; no entry is ever removed here, so a collected
     * ad simply reads back as null. The array is static and unsynchronised.
     */
    public static final SparseArray<WeakReference<AdModel>> adCache = new SparseArray<>();

    public static void restoreState(RewardContext ctx, Intent intent, Bundle bundle) {
        // Intent values are applied first and Bundle values second, so saved state overrides
        // launch extras for the session id and mute flag.
        RewardIntentHelper.restoreFromIntent(intent, ctx);
        RewardIntentHelper.restoreFromBundle(bundle, ctx);
    }
    public static AdModel resolveAd(Intent intent, Bundle bundle, PlayerStateController videoPlayerController) {
       AdModel adInfo = null;

        // In multi-process mode the ad is rebuilt from a JSON string extra; a missing extra leaves
        // it null, and parse errors are only logged.
        if (MultiProcessUtils.isMultiProcess()) {
            if (intent != null) {
                try {
                    String tmpStr = intent.getStringExtra(StringDecoder.decode(""));
                    if (tmpStr != null) {
                        adInfo = new ExpressAdInfo(AdRequest2.fromJson(new JSONObject(tmpStr)));
                    }
                } catch (Exception e) {
                    Logger.logThrowable(StringDecoder.decode(""), "", e);
                }
            }
        } else {
            // A stored model is preferred, otherwise one is built from the stored request; the
            // holder is cleared afterwards so a later launch cannot pick up this ad.
            adInfo = AdDataHolder.getInstance().getAdModel();
            AdRequest2 adRequest = AdDataHolder.getInstance().getAdRequest();
            if(adInfo == null && adRequest != null) {
                adInfo = new ExpressAdInfo(adRequest);
            }

            if (videoPlayerController != null) {
                videoPlayerController.restoreState(bundle);
            }
            AdDataHolder.getInstance().clear();
        }

        // A saved Bundle takes priority: when its hash key maps to a cached reference, the
        // referenced object replaces whatever was found above.
        if (bundle != null) {
            try {
                int key = bundle.getInt(StringDecoder.decode(""));
                WeakReference<AdModel> adInfoWf = adCache.get(key);
                if (adInfoWf != null) {
                    adInfo = adInfoWf.get();
                }
            } catch (Throwable th) {
                Logger.logThrowable(StringDecoder.decode(""), "", th);
            }
        }

        if (adInfo != null) {
            adInfo.updateExtraInfo(adInfo.getExtraInfo(), 7);
        }
        return adInfo;
    }


    public static void restoreFromIntent(Intent intent, RewardContext ctx) {
        if (intent == null) return;

        ctx.playbackState.setVideoMute(intent.getBooleanExtra(StringDecoder.decode(""), false));
        ctx.sessionId = intent.getStringExtra(StringDecoder.decode(""));
        // Full-screen is set only when the int extra equals 3; a missing extra defaults to 0 and
        // gives false.
        ctx.fullScreen = intent.getIntExtra(StringDecoder.decode(""), 0) == 3;
    }

    public static void restoreFromBundle(Bundle bundle, RewardContext ctx) {
        if (bundle == null) return;

        ctx.sessionId = bundle.getString(StringDecoder.decode(""));
        ctx.playbackState.setVideoMute(bundle.getBoolean(StringDecoder.decode(""), false));
        ctx.preloadEnabled = bundle.getBoolean(StringDecoder.decode(""));

        long pos = bundle.getLong(StringDecoder.decode(""));
        // Play position is restored only when the saved value is positive, so a saved 0 or a
        // missing value leaves the manager's current position unchanged.
        if(pos > 0){
            ctx.playbackState.setPlayPosition(
                    bundle.getLong(StringDecoder.decode(""), 0)
            );
        }

        // Going through setPaused keeps the countdown's paused state aligned with the restored
        // flag.
        ctx.setPaused(bundle.getBoolean(StringDecoder.decode("")));
    }

    public static void saveState(RewardContext ctx, Bundle bundle) {
        if (bundle == null) return;
        try {
            // 保存 adInfo（用 hash 作为 key）
            AdModel adInfo = ctx.ad;
            // The ad is cached under its hashCode, and that code is written to the Bundle for
            // resolveAd to look up later; ads with equal hash codes share one slot, and the later
            // one wins.
            adCache.append(adInfo.hashCode(), new WeakReference<>(adInfo));
            bundle.putInt(StringDecoder.decode(""), adInfo.hashCode());
            bundle.putString(StringDecoder.decode(""), ctx.sessionId);
            bundle.putBoolean(StringDecoder.decode(""), ctx.playbackState.isVideoMute());
            bundle.putLong(StringDecoder.decode(""), ctx.playbackState.getPlayPosition());
            bundle.putBoolean(StringDecoder.decode(""), ctx.preloadEnabled);
            bundle.putBoolean(StringDecoder.decode(""), ctx.paused);
        } catch (Throwable th) {
            Logger.logThrowable(StringDecoder.decode(""), StringDecoder.decode(""), th);
        }
    }

    /**
     * 填充启动所需的 Intent extras。
     */

    public static void putLaunchExtras(
            Intent intent,
            Activity activity,
            boolean allowLandscapeClick,
            AdRequest2 adRequest,
            String sessionId) {

        int rotation = 0;
        // Without an activity the launch needs FLAG_ACTIVITY_NEW_TASK and the rotation stays 0;
        // otherwise the current display rotation is recorded, or 0 if reading it fails.
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            try {
                rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
            } catch (Exception e) {
                Logger.logThrowable(StringDecoder.decode(""), "", e);
            }
        }

        intent.putExtra(StringDecoder.decode(""), rotation);
        intent.putExtra(StringDecoder.decode(""), allowLandscapeClick);
        if (MultiProcessUtils.isMultiProcess()) {
            JSONObject mAdInfo = adRequest.toJson();
            // If the request cannot be serialized the method returns after a log, so the ad and
            // session extras are missing while the rotation and landscape extras are already set.
            if (mAdInfo == null) {
                Logger.d(StringDecoder.decode(""));
                return;
            }
            intent.putExtra(StringDecoder.decode(""), mAdInfo.toString());
            intent.putExtra(StringDecoder.decode(""), sessionId);
        } else {
            // In a single process the holder is cleared before the request is stored, which drops
            // any previous model, so resolveAd builds the ad from this request.
            AdDataHolder.getInstance().clear();
            AdDataHolder.getInstance().setAdRequest(adRequest);
        }
    }

}
