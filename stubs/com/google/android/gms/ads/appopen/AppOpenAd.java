// Stand-in for the com.google.android.gms.ads SDK (not rebuilt): only the members the app calls.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** A placeholder app-open ad: loads at once (unless no fill is set), shows and closes. */
public class AppOpenAd {

    public final String adUnitId;
    public FullScreenContentCallback fullScreenContentCallback;

    public AppOpenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, final String adUnitId, AdRequest request, final AppOpenAdLoadCallback callback) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.noFill) callback.onAdFailedToLoad(new LoadAdError());
                else callback.onAdLoaded(new AppOpenAd(adUnitId));
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.fullScreenContentCallback = callback; }

    /**
     * Unlike the real ad, which covers the screen and reports dismissal only when the user closes
     * it, this shows nothing and fires showed then dismissed at once, or does nothing without a
     * callback.
     */
    public void show(Activity activity) {
        if (fullScreenContentCallback == null) return;
        fullScreenContentCallback.onAdShowedFullScreenContent();
        fullScreenContentCallback.onAdDismissedFullScreenContent();
    }
}
