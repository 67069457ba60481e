/*
 * Builds the click-handling views for an app open ad in three kinds: a plain AppOpenAdView bound
 * to views looked up in the activity, and express and express-video views bound to a supplied
 * PAGAppOpenAdExpressView. Each creator follows the same order: construct with the application
 * context and interaction type 4, set the container, attach the overseas helper when the model
 * calls for it, then push the ad-info extras. The express views keep the caller's ProgressState
 * and read its position at click time, so the reported position is the one current when the user
 * taps.
 */
package com.bytedance.sdk.openadsdk.component.appopen;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.component.player.ProgressState;
import com.bytedance.sdk.openadsdk.component.view.PAGAppOpenAdExpressView;
import com.bytedance.sdk.openadsdk.core.click.AdInfoListener;
import com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.core.model.AdModelUtils;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressVideoAdView;
import com.com.bytedance.overseas.sdk.deeplink.OverseasAdSdkHelper;

import text.StringDecoder;

import java.util.HashMap;

/**
 * ClassName: AppOpenAdFactory
 * Package: com.bytedance.sdk.openadsdk.component.appopen
 * Description: 开屏广告创建工厂
 */
public class AppOpenAdFactory {
    public static AppOpenAdView createAppOpenAdView(AdModel adModel, Activity activity, ProgressState progressState) {
        // The view is built from the application context rather than the activity; the activity is
        // used here only to look up views.
        AppOpenAdView appOpenAdView = new AppOpenAdView(activity.getApplicationContext(), adModel, StringDecoder.decode(""), 4, progressState);
        appOpenAdView.setContainerView(activity.findViewById(android.R.id.content));
        // The interaction view is looked up by a fixed numeric ID; findViewById returns null when
        // the activity's layout has no such view.
        appOpenAdView.setInteractionView(activity.findViewById(520093713));
        attachOverseasAd(activity.getApplicationContext(), adModel, appOpenAdView);
        reportAdInfo(appOpenAdView, adModel);
        return appOpenAdView;
    }

    public static ExpressAdView createExpressAdView(AdModel adModel, Activity activity, ProgressState progressState, PAGAppOpenAdExpressView view) {
        // Anonymous subclass so that each click first stores the playback position from
        // progressState as an extra parameter, then runs the normal click handling in
        // super.onClick.
        ExpressAdView expressAdView = new ExpressAdView(activity.getApplicationContext(), adModel, StringDecoder.decode(""), 4) {
            @Override
            public void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<AdViewCallbacks.TouchPoint> sparseArray, boolean isClick) {
                HashMap<String, Object> jsObject = new HashMap<>();
                jsObject.put(StringDecoder.decode(""), progressState.getPosition());
                setExtraParams(jsObject);
                super.onClick(view, downX, downY, upX, upY, sparseArray, isClick);
            }
        };
        expressAdView.setContainerView((View) view);
        attachOverseasAd(activity.getApplicationContext(), adModel, expressAdView);
        reportAdInfo(expressAdView, adModel);
        return expressAdView;
    }

    public static ExpressVideoAdView createExpressVideoAdView(AdModel adModel, Activity activity, ProgressState progressState, PAGAppOpenAdExpressView view) {
        // Same click override as the express view, applied to the video variant.
        ExpressVideoAdView expressVideoAdView = new ExpressVideoAdView(activity.getApplicationContext(), adModel, StringDecoder.decode(""), 4) {
            @Override
            public void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<AdViewCallbacks.TouchPoint> sparseArray, boolean isClick) {
                HashMap<String, Object> jsObject = new HashMap<>();
                jsObject.put(StringDecoder.decode(""), progressState.getPosition());
                setExtraParams(jsObject);
                super.onClick(view, downX, downY, upX, upY, sparseArray, isClick);
            }
        };
        expressVideoAdView.setContainerView(view);
        attachOverseasAd(activity.getApplicationContext(), adModel, expressVideoAdView);
        reportAdInfo(expressVideoAdView, adModel);
        return expressVideoAdView;
    }

    /**
     * Gives the listener three extras: the model's ad info, a value chosen by whether the model is
     * a video ad, and 3 for a playable ad or 1 otherwise. It accepts any AdInfoListener, which is
     * why all three creators can share it.
     */
    public static void reportAdInfo(AdInfoListener adInfoListener, AdModel adModel) {
        HashMap<String, Object> jsObject = new HashMap<>();
        jsObject.put(StringDecoder.decode(""), adModel.getAdInfo());
        jsObject.put(StringDecoder.decode(""), StringDecoder.decode(AdModel.isVideoAd(adModel) ? "" : ""));
        jsObject.put(StringDecoder.decode(""), AdModelUtils.isPlayable(adModel) ? 3 : 1);
        adInfoListener.setExtraParams(jsObject);
    }

    public static void attachOverseasAd(Context context, AdModel adModel, AdInfoListener adInfoListener) {
        // Only a non-null model whose interaction type is 4 gets an overseas helper; for a null or
        // any other model the listener is left unchanged.
        if (adModel != null && adModel.getInteractionType() == 4) {
            adInfoListener.setOverseasHelper(OverseasAdSdkHelper.create(context, adModel, StringDecoder.decode("")));
        }
    }
}
