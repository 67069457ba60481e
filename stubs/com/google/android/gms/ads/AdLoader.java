// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Loads a placeholder native ad (unless no fill is set). */
public class AdLoader {

    public final NativeAd.OnNativeAdLoadedListener nativeListener;
    public final AdListener adListener;

    public AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    public static class Builder {
        public NativeAd.OnNativeAdLoadedListener nativeListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }

    /**
     * Unlike the real loader, which requests an ad over the network, this posts to the main thread
     * and hands over a blank NativeAd, or a no-fill LoadAdError when MobileAds.noFill is set.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill) {
                    if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError());
                } else if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(new NativeAd());
                }
            }
        });
    }
}
