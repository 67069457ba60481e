/*
 * Runs a banner waterfall across three ad SDKs. refillProviders fills pendingProviders from
 * AdSourceSelector, drops the non-banner sources and starts the source at the head. Each loader
 * takes the next unit for its provider from AdConfigResolver and reports back through
 * handleResult. On failure, handleResult removes the head and tries the next source; on success,
 * or once every source has failed, it clears the list and forwards a TERTIARY ConnectEvent through
 * EventHub. lastLoadTime records when a load started, so refillProviders leaves a waterfall that
 * is still running alone for 10 seconds.
 */
package ads.loader;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.ArrayList;
import java.util.List;

import text.StringDecoder;
import app.lifecycle.ActivityTracker;
import app.ads.testing.AdTestMode;
import app.ads.init.AdsInitializer;
import app.events.state.AppState;
import app.util3.CallerLog;

public class AdLoader2 {

    /**
     * Read once at class initialization; every unit lookup uses it as the ad type.
     */
    public static final String configKey = SettingsReader.loadSetting(StringDecoder.decode(""));
    public static List<AdSource> pendingProviders = new ArrayList<>();
    public static long lastLoadTime = 0;

    public static synchronized void loadNextProvider(AppState appState) {
        // With nothing pending, no load starts and no result is dispatched.
        if (pendingProviders == null || pendingProviders.size() <= 0) {
            return;
        }

        // The head stays in the list until handleResult removes it, so the head is always the
        // source being tried. A source outside the three banners matches no branch, so no load and
        // no callback follow. lastLoadTime is still set below, so refillProviders waits 10 seconds
        // before replacing the list.
        AdSource provider = pendingProviders.get(0);

        if (provider == AdSource.GOOGLE_BANNER) {
            loadGoogleBanner(appState);
        } else if (provider == AdSource.FACEBOOK_BANNER) {
            loadFacebookBanner(appState);
        } else if (provider == AdSource.APPLOVIN_BANNER) {
            loadAppLovinBanner(appState);
        }

        lastLoadTime = System.currentTimeMillis();
    }

    public static void notifyResult(boolean success, Object data, AppState appState) {
        handleResult(success, data, appState);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static void dispatchResult(boolean success, Object data, AppState appState) {
        // On success, data is the loaded ad view; on failure, it is null.
        ConnectEvent.AdResultBuilder builder = new ConnectEvent.AdResultBuilder(ConnectEvent.ConnectType.TERTIARY, success, data);

        builder.setAppState(appState);

        EventHub.forward(builder.build());
    }

    /**
     * Holds both the class lock and the list lock; the call to loadNextProvider reenters the class
     * lock, which Java monitors allow.
     */
    public static synchronized void handleResult(boolean success, Object data, AppState appState) {
        synchronized (pendingProviders) {
            if (success) {
                // A success ends the waterfall and drops the sources that were not tried.
                pendingProviders.clear();

                lastLoadTime = 0;

                dispatchResult(success, data, appState);
            } else {
                // The size check stops a late or repeated failure callback from throwing on an
                // empty list.
                if (pendingProviders.size() > 0) {
                    pendingProviders.remove(0);
                }

                lastLoadTime = 0;

                if (pendingProviders.size() > 0) {
                    loadNextProvider(appState);
                } else {
                    pendingProviders.clear();

                    // Only the last failure is dispatched, with whatever data that failure
                    // carried.
                    dispatchResult(success, data, appState);
                }
            }
        }
    }

    /**
     * Example: if a load started 4 s ago and sources remain, this returns without change; at 10 s
     * or later, the old waterfall is dropped and a new one starts.
     */
    public static void refillProviders(AppState appState) {
        synchronized (pendingProviders) {
            if (pendingProviders != null && pendingProviders.size() > 0) {

                // A lastLoadTime of 0 means no load is running, so a non-empty list is rebuilt at
                // once.
                if (lastLoadTime != 0 && (System.currentTimeMillis() < (lastLoadTime + 10000))) {
                    return;
                }

                pendingProviders.clear();
            }

            List<AdSource> list = AdSourceSelector.pickList(StringDecoder.decode(""));

            if (list != null && list.size() > 0) {
                pendingProviders.addAll(list);

                // remove(Object) removes only the first match of each source.
                pendingProviders.remove(AdSource.ADMOB_INTERSTITIAL);
                pendingProviders.remove(AdSource.ADMOB_REWARDED);
                pendingProviders.remove(AdSource.SPLASH);
            }

            lastLoadTime = 0;
        }

        // Called outside the list lock; if the selector gave nothing, loadNextProvider just
        // returns.
        loadNextProvider(appState);
    }

    public static void loadGoogleBanner(AppState appState) {
        // Each call moves that provider's rotation on, so later attempts use different units.
        AdConfigResolver.AdUnitEntry entry = AdConfigResolver.nextAdUnit(configKey, AdSource.GOOGLE_BANNER.getKey());

        if (entry == null) {
            // No ad unit available for this provider
            CallerLog.logEntry(StringDecoder.decode(""));

            // A failure here moves the waterfall to the next source within this same call.
            handleResult(false, null, appState);

            return;
        }

        String adId = entry.getId();
        String adSize = entry.getSize();

        // In test mode, a fixed id replaces the configured unit id.
        if (AdTestMode.adsTestFlag) {
            adId = StringDecoder.decode("");
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        // Built with the application context; subscribers get the view through the event without
        // it being attached to any layout.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(AdsInitializer.getAppContext());
        AdSize gadSize = toGoogleAdSize(adSize);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                CallerLog.logEntry(StringDecoder.decode(""));

                notifyResult(false, null, appState);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                CallerLog.logEntry(StringDecoder.decode(""));

                notifyResult(true, adView, appState);
            }
        };
        adView.setAdUnitId(adId);
        adView.setAdSize(gadSize);
        adView.setAdListener(adListener);
        adView.loadAd(adRequest);
    }

    public static void loadFacebookBanner(AppState appState) {
        AdConfigResolver.AdUnitEntry entry = AdConfigResolver.nextAdUnit(configKey, AdSource.FACEBOOK_BANNER.getKey());

        if (entry == null) {
            // No ad unit available for this provider
            CallerLog.logEntry(StringDecoder.decode(""));

            handleResult(false, null, appState);

            return;
        }

        // Puts the Facebook ads SDK into debug-build mode.
        if (AdTestMode.forceBanner) {
            AdSettings.setDebugBuild(true);
        }

        String placementId = entry.getId();
        String adSize = entry.getSize();
        com.facebook.ads.AdSize fbSize = toFacebookSize(adSize);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AdsInitializer.getAppContext(), placementId, fbSize);
        com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                CallerLog.logEntry(StringDecoder.decode("") + adError.getErrorCode());

                notifyResult(false, null, appState);
            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                CallerLog.logEntry(StringDecoder.decode(""));

                notifyResult(true, adView, appState);
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }

        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    public static void loadAppLovinBanner(AppState appState) {
        AdConfigResolver.AdUnitEntry entry = AdConfigResolver.nextAdUnit(configKey, AdSource.APPLOVIN_BANNER.getKey());
        // The override may replace the entry or clear it; the null check below covers both
        // outcomes.
        entry = AdTestMode.applyRewardedOverride(entry);

        if (entry == null) {
            // No ad unit available for this provider
            CallerLog.logEntry(StringDecoder.decode(""));

            handleResult(false, null, appState);

            return;
        }

        String adId = entry.getId();

        // MaxAdView is built with the current activity, not the application context.
        if (ActivityTracker.getCurrentActivity() == null) {
            // A MaxAdView needs a current activity
            CallerLog.logEntry(StringDecoder.decode(""));

            handleResult(false, null, appState);

            return;
        }

        MaxAdView adView = new MaxAdView(adId, ActivityTracker.getCurrentActivity());
        // The width fills the parent and the height is fixed at 80 dp, converted to pixels.
        adView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(AdsInitializer.getAppContext(), 80)));  // Set layout params
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                CallerLog.logEntry(StringDecoder.decode(""));
                notifyResult(true, adView, appState);

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                CallerLog.logEntry(StringDecoder.decode("") + error.getCode());
                notifyResult(false, null, appState);
            }

            // Display and interaction events are ignored; only the load outcome drives the
            // waterfall.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) { }
            @Override
            public void onAdDisplayed(MaxAd ad) { }
            @Override
            public void onAdHidden(MaxAd ad) { }
            @Override
            public void onAdClicked(MaxAd ad) { }
            @Override
            public void onAdCollapsed(MaxAd ad) { }
            @Override
            public void onAdExpanded(MaxAd ad) { }
        });

        adView.loadAd();
    }

    /**
     * size must not be null, since equals is called on it. Only the first match gives the 250-high
     * rectangle; every other value gives BANNER_HEIGHT_50.
     */
    public static com.facebook.ads.AdSize toFacebookSize(String size) {

        if (size.equals(StringDecoder.decode(""))) {
            return com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        } else if (size.equals(StringDecoder.decode(""))) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        } else if (size.equals(StringDecoder.decode(""))) {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        } else {
            return com.facebook.ads.AdSize.BANNER_HEIGHT_50;
        }
    }

    /**
     * Three values map to MEDIUM_RECTANGLE, SMART_BANNER and BANNER; any other value falls back to
     * BANNER.
     */
    public static AdSize toGoogleAdSize(String size) {

        if (size.equals(StringDecoder.decode(""))) {
            return AdSize.MEDIUM_RECTANGLE;
        } else if (size.equals(StringDecoder.decode(""))) {
            return AdSize.SMART_BANNER;
        } else if (size.equals(StringDecoder.decode(""))) {
            return AdSize.BANNER;
        } else {
            return AdSize.BANNER;
        }
    }

}
