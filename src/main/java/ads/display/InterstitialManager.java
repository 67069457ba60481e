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

    /** Takes the loaded interstitial, if any, as an action that shows it on the current activity. */
    public static Callback2 takePendingBroadcast() {
        final Object ad = PlacementCache.getData(PlacementCache.Placement.PRIMARY);
        if (ad == null) return null;
        return new Callback2() {
            @Override
            public void run() {
                show(ad, ActivityTracker.getCurrentActivity());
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
