/*
 * Adapts the SDK's internal interstitial interaction callback to the public
 * PAGInterstitialAdInteractionListener, forwarding shown, clicked and dismissed events one to one.
 */
package com.bytedance.sdk.openadsdk.component.interstitial;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.apiImpl.callback.InterstitialAdInteractionCallback;

/**
 * ClassName: InterstitialAdListenerAdapter
 * Package: com.bytedance.sdk.openadsdk.component.interstitial
 * Description: 插屏广告回调监听适配器
 */
public class InterstitialAdListenerAdapter implements InterstitialAdInteractionCallback {

    /**
     * May be null; every callback checks it first and then does nothing, so a caller can pass no
     * listener.
     */
    public final PAGInterstitialAdInteractionListener listener;

    public InterstitialAdListenerAdapter(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdShowed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdDismissed() {
        if (listener != null) {
            listener.onAdDismissed();
        }
    }
}
