/*
 * Click handler for the non-express app open ad view: on each click it sets a click tag, attaches
 * the current playback position from the shared ProgressState, delegates to VideoClickHandler, and
 * then fires a tracker event.
 */
package com.bytedance.sdk.openadsdk.component.appopen;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.component.player.ProgressState;
import com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks;
import com.bytedance.sdk.openadsdk.core.click.VideoClickHandler;
import com.bytedance.sdk.openadsdk.core.model.AdModel;
import com.bytedance.sdk.openadsdk.tracking.impression.TrackerRegistry;

import text.StringDecoder;

import java.util.HashMap;

/**
 * ClassName: AppOpenAdView
 * Package: com.bytedance.sdk.openadsdk.component.appopen
 * Description: 开屏广告点击处理
 */
public class AppOpenAdView extends VideoClickHandler {

    /**
     * Read on every click and not checked in the constructor, so it must be non-null before the
     * first click.
     */
    public final ProgressState progressState;

    public AppOpenAdView(@NonNull Context context, @NonNull AdModel adModel, @NonNull String renderTag, int interactionType, ProgressState progressState) {
        super(context, adModel, renderTag, interactionType);
        this.progressState = progressState;
    }

    @Override
    public void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<AdViewCallbacks.TouchPoint> sparseArray, boolean isClick) {
        if (view.getTag() == StringDecoder.decode("")) {
            setClickTag(StringDecoder.decode(""));
        } else {
            setClickTag(StringDecoder.decode(""));
        }
        HashMap<String, Object> jsObject = new HashMap<>();
        jsObject.put(StringDecoder.decode(""), progressState.getPosition());
        setExtraParams(jsObject);
        super.onClick(view, downX, downY, upX, upY, sparseArray, isClick);
        // Fires after super.onClick returns, so the tracker event follows the base click handling.
        TrackerRegistry.onEvent(adModel, 9);
    }
}
