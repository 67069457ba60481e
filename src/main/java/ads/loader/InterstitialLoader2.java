/*
 * Loads one full-screen ad by trying ad networks in turn until one succeeds. refreshQueue fills
 * the shared static pending list from AdSourceSelector. loadNext then dispatches on the list's
 * head to the AdMob, Facebook, MAX interstitial or MAX native loader, and each loader's SDK
 * callback returns through handleResult to onLoadFinished. A failure drops the head and tries the
 * next source, while a success or an exhausted list clears pending and posts one PRIMARY result
 * through EventHub. lastLoadTime records when the current attempt started, so refreshQueue can
 * leave a recent attempt running.
 */
package ads.loader;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.init.AdSdkManager;
import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.state.AppState;
import app.lifecycle.ActivityTracker;
import text.StringDecoder;
import app.util3.AdScheduler;
import app.util3.CallerLog;
import ads.display.NativeAdHolder;

import java.util.ArrayList;
import java.util.List;

public class InterstitialLoader2 {

    /**
     * Resolved once at class initialisation; every loader passes it, with its own source key, to
     * AdConfigResolver.nextAdUnit to get an ad unit entry.
     */
    public static final String configKey = SettingsReader.loadSetting(StringDecoder.decode(""));
    /**
     * Sources still to try, head first, where the head is the source being loaded right now;
     * onLoadFinished and refreshQueue lock on this list.
     */
    public static List<AdSource> pending = new ArrayList<>();
    /**
     * Start time in milliseconds of the in-flight load, or 0 when none is in flight; only
     * refreshQueue reads it, to throttle restarts.
     */
    public static long lastLoadTime = 0;

    /**
     * Starts a load for the head of pending without removing it, since removal happens in
     * onLoadFinished on failure; a null or empty list does nothing. This method locks on the
     * class, not on the pending list.
     */
    public static synchronized void loadNext(final AppState state) {
        if (pending == null || pending.size() <= 0) return;
        AdSource holder = pending.get(0);
        if (holder == AdSource.ADMOB) {
            loadAdmobInterstitial(state);
        } else if (holder == AdSource.FACEBOOK) {
            loadFacebookInterstitial(state);
        } else if (holder == AdSource.MAX) {
            loadMaxInterstitial(state);
        } else if (holder == AdSource.MAX_NATIVE) {
            loadMaxNativeFromInterstitial(state);
        }
        // Stamped after the dispatch returns, so even when a loader fails synchronously and the
        // nested onLoadFinished resets the value to 0, this line leaves the current time.
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Used by the asynchronous SDK callbacks and simply forwards to onLoadFinished; the
     * synchronous early exits in the loaders call onLoadFinished directly.
     */
    public static void handleResult(final boolean isOk, final Object data, final AppState state) {
        onLoadFinished(isOk, data, state);
    }

    /**
     * Wraps the outcome in a PRIMARY ConnectEvent carrying the state and posts it; on success data
     * is the loaded ad object (InterstitialAd, Facebook interstitial, MaxInterstitialAd or
     * NativeAdData), on failure it is null.
     */
    public static void deliverResult(final boolean isOk, final Object data, final AppState state) {
        ConnectEvent.AdResultBuilder b = new ConnectEvent.AdResultBuilder(ConnectEvent.ConnectType.PRIMARY, isOk, data);
        b.setAppState(state);
        EventHub.forward(b.build());
    }

    /**
     * Advances the waterfall under the pending lock. Example with pending [ADMOB, MAX]: an AdMob
     * failure removes ADMOB and loads MAX; if MAX then fails, the list is empty and one failure is
     * delivered; if MAX succeeds, the list is cleared and the ad delivered.
     */
    public static void onLoadFinished(final boolean isOk, final Object data, final AppState state) {
        synchronized (pending) {
            if (isOk) {
                pending.clear();
                // Resetting to 0 tells refreshQueue that no load is in flight, so the next refresh
                // rebuilds the list at once.
                lastLoadTime = 0;
                deliverResult(isOk, data, state);
            } else {
                // The size check keeps remove(0) from throwing when the list is already empty.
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
     * Rebuilds the waterfall and starts it, unless a load began less than 10 seconds ago with
     * sources still pending. With lastLoadTime 1000 and now 8000, 8000 < 11000 and it returns; at
     * now 12000 it clears and refills. A pending list with lastLoadTime 0 is always replaced.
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
            // A null or empty pick leaves pending empty, so the following loadNext does nothing
            // and no result is posted.
            List<AdSource> picked = AdSourceSelector.pickList(StringDecoder.decode(""));
            if (picked != null && picked.size() > 0) {
                pending.addAll(picked);
            }
            lastLoadTime = 0;
        }
        // Called after the pending lock is released; loadNext takes the class lock instead.
        loadNext(state);
    }

    // -----------------------------------------------------------------
    // AdMob
    // -----------------------------------------------------------------
    public static void loadAdmobInterstitial(final AppState state) {
        // A null entry counts as a load failure, so the waterfall moves to the next source
        // synchronously, inside this call.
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
        // Both outcomes go back into the waterfall through handleResult; on success the loaded
        // InterstitialAd itself is the delivered data.
        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                CallerLog.logEntry(StringDecoder.decode(""));
                handleResult(false, null, state);
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                CallerLog.logEntry(StringDecoder.decode(""));
                handleResult(true, interstitialAd, state);
            }
        };
        InterstitialAd.load(AdsInitializer.getAppContext(), finalAdUnitId, adRequest, callback);
    }

    // -----------------------------------------------------------------
    // Facebook
    // -----------------------------------------------------------------
    public static void loadFacebookInterstitial(final AppState state) {
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.FACEBOOK.getKey());
        // The test-mode override runs before the null check, so a null from either the resolver or
        // the override skips this source.
        u = AdTestMode.applyBannerOverride(u);
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        // forceBanner also switches the Facebook SDK into debug-build mode before the ad is
        // created.
        if (AdTestMode.forceBanner) {
            AdSettings.setDebugBuild(true);
        }
        String adUnitId = u.getId();
        // The one-element array lets the anonymous listener hand the same ad instance it was
        // registered on to handleResult.
        final com.facebook.ads.InterstitialAd[] fbInterstitialAd = new com.facebook.ads.InterstitialAd[1];
        fbInterstitialAd[0] = new com.facebook.ads.InterstitialAd(AdsInitializer.getAppContext(), adUnitId);
        InterstitialAdListener fbListener = new InterstitialAdListener() {

            // Only onError and onAdLoaded feed the waterfall; display and click events call
            // AdScheduler instead.
            @Override
            public void onInterstitialDisplayed(final Ad ad) {
                AdScheduler.preload();
            }

            @Override
            public void onInterstitialDismissed(final Ad ad) {}

            @Override
            public void onError(final Ad ad, final AdError adError) {
                CallerLog.logEntry(StringDecoder.decode("") + adError.getErrorCode());
                handleResult(false, null, state);
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                CallerLog.logEntry(StringDecoder.decode(""));
                handleResult(true, fbInterstitialAd[0], state);
            }

            @Override
            public void onAdClicked(final Ad ad) {
                AdScheduler.markShown();
            }

            @Override
            public void onLoggingImpression(final Ad ad) {}
        };
        fbInterstitialAd[0].loadAd(fbInterstitialAd[0].buildLoadAdConfig().withAdListener(fbListener).build());
    }

    // -----------------------------------------------------------------
    // MAX full-screen interstitial
    // -----------------------------------------------------------------
    public static void loadMaxInterstitial(final AppState state) {
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.MAX.getKey());
        // The entry also passes through applyRewardedOverride before the null check.
        u = AdTestMode.applyRewardedOverride(u);
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        String adUnitId = u.getId();
        u.getSize();
        // A MAX interstitial is built on the current Activity, so with no tracked Activity this
        // source fails over at once.
        if (ActivityTracker.getCurrentActivity() == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        // The listener is attached before loadAd; only load success and load failure affect the
        // waterfall, and the display, hide and click events do nothing.
        final MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId, ActivityTracker.getCurrentActivity());
        final MaxAdListener maxListener = new MaxAdListener() {

            @Override
            public void onAdLoaded(final MaxAd ad) {
                CallerLog.logEntry(StringDecoder.decode(""));
                handleResult(true, maxInterstitialAd, state);
            }

            @Override
            public void onAdLoadFailed(final String ids, final MaxError error) {
                CallerLog.logEntry(StringDecoder.decode("") + error.getCode());
                handleResult(false, null, state);
            }

            @Override
            public void onAdDisplayed(final MaxAd ad) {}

            @Override
            public void onAdHidden(final MaxAd ad) {}

            @Override
            public void onAdClicked(final MaxAd ad) {}

            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {}
        };
        maxInterstitialAd.setListener(maxListener);
        maxInterstitialAd.loadAd();
    }

    // -----------------------------------------------------------------
    // MAX as native
    // -----------------------------------------------------------------
    public static void loadMaxNativeFromInterstitial(final AppState state) {
        AdConfigResolver.AdUnitEntry u = AdConfigResolver.nextAdUnit(configKey, AdSource.MAX_NATIVE.getKey());
        if (u == null) {
            CallerLog.logEntry(StringDecoder.decode(""));
            onLoadFinished(false, null, state);
            return;
        }
        String adUnitId = u.getId();
        // The loaded view is stored in a NativeAdData tied to the ad unit id, and that holder, not
        // the SDK ad, is what gets delivered.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(adUnitId, AdsInitializer.getAppContext());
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

            // Clicks are relayed to whatever click listener has been set on the delivered
            // NativeAdData, if any.
            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                super.onNativeAdClicked(ad);
                if (nativeData != null && nativeData.getClickListener() != null) {
                    nativeData.getClickListener().onNativeAdClicked(ad);
                }
            }
        });
        // The template view uses the interstitial binder, whereas NativeLoader2's MAX path uses
        // the banner binder.
        nativeAdLoader.loadAd(new MaxNativeAdView(AdSdkManager.buildInterstitialBinder(), AdsInitializer.getAppContext()));
    }
}
