/*
 * Robolectric tests of the PRIMARY placement: InterstitialLoader2 takes networks from its pending
 * list, PlacementCache holds the filled ad, and ResultDispatcher hands it to an AppState while
 * posting SyncEvents that the test records. setUp empties the static caches and listeners and
 * registers EventHub again before adding the recorder, so every test starts from the same shared
 * state. Deliveries and events posted to the main thread are checked only after idle.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ads.display.InterstitialManager;
import app.ads.init.AdsInitializer;
import app.ads.testing.AdTestMode;
import app.events.EventManager;
import app.events.StateEvent;
import app.events.state.AppState;
import app.events.state.DefaultAppState;
import app.lifecycle.ActivityTracker;
import app.store.config.ConfigStore;

// Loaded ads per placement: the loader tries each network in order, the hub stores the result,
// and the dispatcher hands it out once (READY / DELIVERED / PENDING / UNAVAILABLE).
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlacementHandOutTest {

    /**
     * The SyncType of each SyncEvent, in posting order; the cast holds because the recorder is
     * registered for SyncEvent alone.
     */
    private final List<SyncEvent.SyncType> syncs = new ArrayList<>();

    @Before
    public void setUp() {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        ConfigStore.instance = null;
        PlacementCache.data.clear();
        PlacementCache.pending.clear();
        EventManager.listeners.clear();
        // Must come after the listener list is cleared, or the clear would drop the hub's
        // registration.
        EventHub.register();
        EventManager.registerListener(e -> syncs.add(((SyncEvent) e).getType()),
                Collections.singletonList(SyncEvent.class));
    }

    @After
    public void tearDown() {
        // The no-fill switches and test-mode forcing are static, so they are reset here to stop
        // them reaching later tests.
        MobileAds.setNoFill(false);
        AudienceNetworkAds.setNoFill(false);
        AppLovinSdk.setNoFill(false);
        AdTestMode.forceBanner = false;
        AdTestMode.forceRewarded = false;
    }

    /**
     * Runs every task queued on the main looper, where the loader and dispatcher post their work.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void interstitialFallsBackThroughTheNetworksInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityTracker.currentActivity = new WeakReference<>(activity);
        AdTestMode.forceBanner = true;     // gives the Audience Network step a unit
        AdTestMode.forceRewarded = true;   // gives the MAX step a unit
        // With no fill from Audience Network, the loader has to move on to MAX.
        AudienceNetworkAds.setNoFill(true);

        // Filled in the order the loader tries them; the test expects an empty list afterwards, so
        // each network is taken off in turn.
        InterstitialLoader2.pending.clear();
        InterstitialLoader2.pending.addAll(Arrays.asList(AdSource.ADMOB, AdSource.FACEBOOK, AdSource.MAX));
        InterstitialLoader2.loadNext(new DefaultAppState());
        idle();

        // AdMob has no unit, Audience Network has no fill, MAX fills
        assertTrue(InterstitialLoader2.pending.isEmpty());
        assertTrue(PlacementCache.isReady(PlacementCache.Placement.PRIMARY));
        assertTrue(PlacementCache.data.get(PlacementCache.Placement.PRIMARY) instanceof MaxInterstitialAd);
    }

    @Test
    public void storedAdIsHandedOutOnce() {
        Object ad = new Object();
        // A successful ConnectEvent stores the ad, which makes PRIMARY ready and records
        // READY_PRIMARY.
        ResultDispatcher.deliverResult(PlacementCache.Placement.PRIMARY,
                new ConnectEvent(ConnectEvent.ConnectType.PRIMARY, true, ad, null));
        assertTrue(PlacementCache.isReady(PlacementCache.Placement.PRIMARY));

        AppState first = new DefaultAppState();
        // Both calls use the same state, yet only one DELIVERED_PRIMARY is expected, so the ad is
        // handed out once.
        ResultDispatcher.deliverOrQueue(PlacementCache.Placement.PRIMARY, first);
        ResultDispatcher.deliver(PlacementCache.Placement.PRIMARY, first);
        idle();
        assertSame(ad, first.getData());
        assertEquals(Arrays.asList(SyncEvent.SyncType.READY_PRIMARY, SyncEvent.SyncType.DELIVERED_PRIMARY), syncs);
        // Delivery takes the ad out of the cache.
        assertFalse(PlacementCache.isReady(PlacementCache.Placement.PRIMARY));

        // nothing left: an active request is told "unavailable", a waiting one is kept until the next ad
        syncs.clear();
        AppState active = new DefaultAppState();
        // An active request is answered at once: with nothing stored it gets UNAVAILABLE and no
        // data.
        active.setActive(true);
        ResultDispatcher.deliver(PlacementCache.Placement.PRIMARY, active);
        AppState waiting = new DefaultAppState();
        ResultDispatcher.deliver(PlacementCache.Placement.PRIMARY, waiting);
        idle();
        assertNull(active.getData());
        // The order follows the calls: the active request first, then the waiting one, which is
        // kept as PENDING.
        assertEquals(Arrays.asList(SyncEvent.SyncType.UNAVAILABLE_PRIMARY, SyncEvent.SyncType.PENDING_PRIMARY), syncs);

        syncs.clear();
        Object next = new Object();
        // The queued waiting state gets the new ad directly, so no READY event is recorded and the
        // placement is not left ready.
        EventHub.forward(new ConnectEvent(ConnectEvent.ConnectType.PRIMARY, true, next, null));
        idle();
        assertSame(next, waiting.getData());
        assertEquals(Arrays.asList(SyncEvent.SyncType.DELIVERED_PRIMARY), syncs);
        assertFalse(PlacementCache.isReady(PlacementCache.Placement.PRIMARY));
    }

    @Test
    public void pendingInterstitialWaitsForAnActivity() {
        InterstitialAd ad = new InterstitialAd("unit");
        PlacementCache.putData(PlacementCache.Placement.PRIMARY, ad);
        // Takes the callback left pending after the ad was stored, so the test can choose when it
        // runs.
        InterstitialManager.Callback2 pending = InterstitialManager.takePendingBroadcast();

        // run after the screen has gone: nothing is shown and the ad stays loaded
        ActivityTracker.currentActivity = null;
        // With no current activity nothing is shown and the ad stays in the cache.
        pending.run();
        assertEquals(0, ad.shown);
        assertTrue(PlacementCache.isReady(PlacementCache.Placement.PRIMARY));

        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityTracker.currentActivity = new WeakReference<>(activity);
        // With a live activity the stored ad is shown exactly once.
        InterstitialManager.launchFallback(activity);
        assertEquals(1, ad.shown);
    }
}
