/*
 * Loads one native ad by trying AdMob, Facebook and MAX native sources in turn. It uses the same
 * queue logic as InterstitialLoader2 but has its own static list, timestamp and config key.
 * refreshQueue fills pending from AdSourceSelector and strips sources with no loader here,
 * loadNext dispatches on the head, and SDK callbacks return through handleResult to
 * onLoadFinished. A failure tries the next source, while a success or an exhausted list clears
 * pending and posts one SECONDARY result through EventHub.
 */
package ads.loader;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.init.AdSdkManager;
import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import text.StringDecoder;
import app.util3.CallerLog;
import ads.display.NativeAdHolder;

import java.util.ArrayList;
import java.util.List;

public class NativeLoader2 {

    /**
     * Resolved once at class load and passed with each source key to AdConfigResolver.nextAdUnit.
     */
    public static final String configKey = SettingsReader.loadSetting(StringDecoder.decode(""));
    /**
     * Sources still to try, head first; onLoadFinished and refreshQueue lock on this list.
     */
    public static List<AdSource> pending = new ArrayList<>();
    /**
     * Start of the in-flight load in milliseconds, or 0 when none is in flight; read only by
     * refreshQueue.
     */
    public static long lastLoadTime = 0;

    /**
     * Only ADMOB, FACEBOOK and MAX have a branch, and MAX loads a MAX native ad here. The head
     * stays in the list until onLoadFinished removes it.
     */
    public static synchronized void loadNext(final AppState state) {
        if (pending == null || pending.size() <= 0) return;
        AdSource holder = pending.get(0);
        if (holder == AdSource.ADMOB) {
            loadAdmobNative(state);
        } else if (holder == AdSource.FACEBOOK) {
            loadFacebookNative(state);
        } else if (holder == AdSource.MAX) {
            loadMaxNative(state);
        }
        // Written after the dispatch returns, so it also overrides the 0 set by any synchronous
        // failure handled inside it.
        lastLoadTime = System.currentTimeMillis();
    }

    public static void handleResult(final boolean isOk, final Object data, final AppState state) {
        onLoadFinished(isOk, data, state);
    }

    /**
     * Tagged SECONDARY; on success data is a NativeAd, a Facebook NativeAd or a NativeAdData, and
     * on failure it is null.
     */
    public static void deliverResult(final boolean isOk, final Object data, final AppState state) {
        ConnectEvent.AdResultBuilder b = new ConnectEvent.AdResultBuilder(ConnectEvent.ConnectType.SECONDARY, isOk, data);
        b.setAppState(state);
        EventHub.forward(b.build());
    }

    /**
     * On failure the head is dropped and the next source is loaded within the same lock, and when
     * none remain a single failure result is posted; on success the remaining sources are
     * discarded so no further loads start.
     */
    public static void onLoadFinished(final boolean isOk, final Object data, final AppState state) {
        synchronized (pending) {
            if (isOk) {
                pending.clear();
                lastLoadTime = 0;
                deliverResult(isOk, data, state);
            } else {
                if (pending.size() > 0) {
                    pending.remove(0);
                }
                lastLoadTime = 0;
                if (pending.size() > 0) {
                    loadNext(state);
                } else {
                    pending.clear();
                    deliverResult(isOk, data, state);
                }
            }
        }
    }

    /**
     * Uses the same 10-second throttle as the interstitial loader: a pending list whose current
     * load began less than 10000 ms ago is left running.
     */
    public static void refreshQueue(final AppState state) {
        synchronized (pending) {
            if (pending != null && pending.size() > 0) {
                if (lastLoadTime != 0) {
                    if (System.currentTimeMillis() < lastLoadTime + 10 * 1000) {
                        return;
                    }
                }
                pending.clear();
            }
            List<AdSource> picked = AdSourceSelector.pickList(StringDecoder.decode(""));
            if (picked != null && picked.size() > 0) {
                pending.addAll(picked);
                // These sources have no branch in loadNext, so they are taken out;
                // List.remove(Object) drops only the first occurrence of each.
                pending.remove(AdSource.ADMOB_BANNER);
                pending.remove(AdSource.MAX_BANNER);
                pending.remove(AdSource.MAX_NATIVE);
            }
            lastLoadTime = 0;
        }
        // Runs after the pending lock is released, under the class lock of loadNext.
        loadNext(state);
    }

    // -----------------------------------------------------------------
    // AdMob native
    // -----------------------------------------------------------------
    public static void loadAdmobNative(final AppState state) {
        // A null entry is handled as a failure, advancing synchronously to the next source.
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.ADMOB.getKey());
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        String adUnitId = u.getId();
        u.getSize();
        // In test mode the configured id is replaced by a fixed decoded id.
        if (AdTestMode.adsTestFlag) adUnitId = StringDecoder.decode("");

        final String finalAdUnitId = adUnitId;
        AdRequest adRequest = new AdRequest.Builder().build();
        // Both the loaded-ad listener and the failure listener route through handleResult, and
        // AdChoices is placed bottom-right.
        AdLoader adLoader = new AdLoader.Builder(AdsInitializer.getAppContext(), finalAdUnitId)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

                    @Override
                    public void onNativeAdLoaded(@NonNull final NativeAd nativeAd) {
                        CallerLog.logEntry(StringDecoder.decode(""));
                        handleResult(true, nativeAd, state);
                    }
                }).withAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(@NonNull final LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        CallerLog.logEntry(StringDecoder.decode(""));
                        handleResult(false, null, state);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT)
                        .build())
                .build();
        adLoader.loadAd(adRequest);
    }

    // -----------------------------------------------------------------
    // Facebook native
    // -----------------------------------------------------------------
    public static void loadFacebookNative(final AppState state) {
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.FACEBOOK.getKey());
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        // forceBanner also puts the Facebook SDK into debug-build mode.
        if (AdTestMode.forceBanner) {
            AdSettings.setDebugBuild(true);
        }
        String adUnitId = u.getId();
        // The one-element array lets the listener deliver the same NativeAd instance that it is
        // registered on.
        final com.facebook.ads.NativeAd[] fbNativeAd = new com.facebook.ads.NativeAd[1];
        fbNativeAd[0] = new com.facebook.ads.NativeAd(AdsInitializer.getAppContext(), adUnitId);

        // Only onError and onAdLoaded move the waterfall; media, click and impression events are
        // ignored.
        NativeAdListener nativeListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(final Ad ad) {}

            @Override
            public void onError(final Ad ad, final AdError adError) {
                CallerLog.logEntry(StringDecoder.decode("") + adError.getErrorCode());
                handleResult(false, null, state);
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                CallerLog.logEntry(StringDecoder.decode(""));
                handleResult(true, fbNativeAd[0], state);
            }

            @Override
            public void onAdClicked(final Ad ad) {}

            @Override
            public void onLoggingImpression(final Ad ad) {}
        };
        fbNativeAd[0].loadAd(fbNativeAd[0].buildLoadAdConfig().withAdListener(nativeListener).build());
    }

    // -----------------------------------------------------------------
    // MAX native
    // -----------------------------------------------------------------
    public static void loadMaxNative(final AppState state) {
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.MAX.getKey());
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        String adUnitId = u.getId();

        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, AdsInitializer.getAppContext());
        // The MAX view is wrapped in a NativeAdData tied to the ad unit id, and that holder is the
        // delivered data.
        final NativeAdHolder.NativeAdData nativeData = new NativeAdHolder.NativeAdData(adUnitId);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {
                super.onNativeAdLoaded(maxNativeAdView, ad);
                nativeData.setNativeView(maxNativeAdView);
                handleResult(true, nativeData, state);
            }

            @Override
            public void onNativeAdLoadFailed(final String s, final MaxError error) {
                super.onNativeAdLoadFailed(s, error);
                handleResult(false, null, state);
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Clicks are forwarded to the holder's click listener once one has been set.
                super.onNativeAdClicked(ad);
                if (nativeData != null && nativeData.getClickListener() != null) {
                    nativeData.getClickListener().onNativeAdClicked(ad);
                }
            }
        });
        // The template view for this native load comes from the banner binder.
        nativeAdLoader.loadAd(new MaxNativeAdView(AdSdkManager.buildBannerBinder(), AdsInitializer.getAppContext()));
    }
}
