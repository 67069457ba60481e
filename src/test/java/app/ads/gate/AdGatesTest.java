/*
 * Robolectric tests of the ad gates: config applies remote JSON, request posts a TaskEvent, and
 * every ActionEvent the gate lets through is recorded. setUp resets both config stores, the usage
 * tracker, the session manager and the listeners, and turns adsEnabled off, before registering the
 * gate's events and the recorder. ShowGate.canShowFull and onShowResult are called directly to
 * test the cap and interval rules.
 */
package app.ads.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ads.display.StatusEvent;
import app.ads.init.AdsInitializer;
import app.ads.init.TaskEvent;
import app.events.EventManager;
import app.events.StateEvent;
import app.events.state.DefaultAppState;
import app.prefs.SessionManager;
import app.prefs.UsageTracker;
import app.store.config.ConfigStore;

// The gates' rules: remote flags, daily cap, minimum interval, and the ActionEvent they let through.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdGatesTest {

    /**
     * Every ActionEvent in posting order; an empty list means the gate blocked the request.
     */
    private final List<StateEvent> actions = new ArrayList<>();

    @Before
    public void setUp() {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        ConfigStore.instance = null;
        // A second ConfigStore in another package holds state too and is reset as well.
        app.prefs.ConfigStore.instance = null;
        UsageTracker.instance = null;
        SessionManager.instance = null;
        EventManager.listeners.clear();
        EventManager.initialized = false;
        AdFlags.adsEnabled = false;
        // Registered after the clear, so the gate listener is not lost.
        AdEventListener.registerEvents();
        EventManager.registerListener(e -> actions.add(e), Collections.singletonList(ActionEvent.class));
    }

    /**
     * Idles after applying, so posted config updates land before the next step.
     */
    private void config(String json) throws Exception {
        ConfigStore.getInstance(AdsInitializer.appContext).apply(new JSONObject(json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The event is posted for later, so the looper is idled to run it and the gate.
     */
    private void request(TaskEvent.TaskType type) {
        EventManager.postStateDelayed(new TaskEvent.Builder(type).setState(new DefaultAppState()).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void remoteFlagsOpenTheInterstitialGate() throws Exception {
        // gate_enabled off blocks the request even with ads_flag on, and the next step checks the
        // reverse; only both on let one INTERSTITIAL action through.
        config("{\"gate_enabled\":false,\"ads_flag\":true}");
        request(TaskEvent.TaskType.SHOW_INTERSTITIAL);
        assertTrue(actions.isEmpty());

        config("{\"gate_enabled\":true,\"ads_flag\":false}");
        request(TaskEvent.TaskType.SHOW_INTERSTITIAL);
        assertTrue(actions.isEmpty());

        config("{\"gate_enabled\":true,\"ads_flag\":true}");
        request(TaskEvent.TaskType.SHOW_INTERSTITIAL);
        assertEquals(1, actions.size());
        assertEquals(ActionEvent.JobState.INTERSTITIAL, ((ActionEvent) actions.get(0)).getState());
    }

    @Test
    public void dailyCapStopsFullAdsAfterAShowToday() throws Exception {
        // With a cap of 1, one successful show today reaches it, and a SHOW_FULL_AD request then
        // produces no action.
        config("{\"gate_enabled\":true,\"ads_flag\":true,\"max_daily_shows\":1}");
        assertTrue(ShowGate.canShowFull(false));

        // A successful UPLOAD_FULL_AD_RESULT counts as a show for both the cap and the interval.
        ShowGate.onShowResult(new StatusEvent(StatusEvent.UploadType.UPLOAD_FULL_AD_RESULT, true, null));
        assertFalse(ShowGate.canShowFull(false));
        request(TaskEvent.TaskType.SHOW_FULL_AD);
        assertTrue(actions.isEmpty());
    }

    @Test
    public void minimumIntervalHoldsRewardedFullAds() throws Exception {
        // With an interval of 60, a fresh show blocks canShowFull(true) but not
        // canShowFull(false), so the interval applies only when the argument is true.
        config("{\"gate_enabled\":true,\"ads_flag\":true,\"full_ad_interval\":60}");
        assertTrue(ShowGate.canShowFull(true));

        ShowGate.onShowResult(new StatusEvent(StatusEvent.UploadType.UPLOAD_FULL_AD_RESULT, true, null));
        assertFalse(ShowGate.canShowFull(true));
        assertTrue(ShowGate.canShowFull(false));
    }
}
