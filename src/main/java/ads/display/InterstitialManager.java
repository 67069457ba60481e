package ads.display;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import ads.loader.PlacementCache;
import app.lifecycle.ActivityTracker;

/** Hands out the loaded interstitial as a show action, for the screens registered to show it. */
public class InterstitialManager {

    /** A pending show of a loaded interstitial. */
    public interface Callback2 {
        void run();
    }

    public static final List<Class<?>> activityClasses = new ArrayList<>();
    public static final List<Class<?>> fallbackClasses = new ArrayList<>();

    public static synchronized void registerActivityClass(Class<?> cls) {
        if (!activityClasses.contains(cls)) activityClasses.add(cls);
    }

    public static synchronized void registerFallbackClass(Class<?> cls) {
        if (!fallbackClasses.contains(cls)) fallbackClasses.add(cls);
    }

    public static boolean hasPendingBroadcast() {
        return PlacementCache.isReady(PlacementCache.Placement.PRIMARY);
    }

    /**
     * Hands out a loaded interstitial, if any, as an action that takes it and shows it on the current activity;
     * with no activity current it stays loaded.
     */
    public static Callback2 takePendingBroadcast() {
        if (!hasPendingBroadcast()) return null;
        return new Callback2() {
            @Override
            public void run() {
                Activity activity = ActivityTracker.getCurrentActivity();
                if (activity == null) return;
                Object ad = PlacementCache.getData(PlacementCache.Placement.PRIMARY);
                if (ad == null) return;
                show(ad, activity);
                PlacementCache.requestLoad(PlacementCache.Placement.PRIMARY);
            }
        };
    }

    /** Shows a pending interstitial when the app leaves a screen without having shown one. */
    public static void launchFallback(Context context) {
        Callback2 pending = takePendingBroadcast();
        if (pending != null) pending.run();
    }

    public static boolean show(Object ad, Activity activity) {
        if (ad instanceof InterstitialAd) {
            if (activity == null) return false;
            ((InterstitialAd) ad).show(activity);
            return true;
        } else if (ad instanceof com.facebook.ads.InterstitialAd) {
            return ((com.facebook.ads.InterstitialAd) ad).show();
        } else if (ad instanceof MaxInterstitialAd) {
            ((MaxInterstitialAd) ad).showAd();
            return true;
        }
        return false;
    }
}
