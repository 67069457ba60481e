/*
 * One Robolectric test of the banner path: AdHelper.showBanner asks for a banner into a
 * FrameLayout, nothing appears until AdLoader2 fills through its MAX step, and then a MaxAdView is
 * added and onLoaded fires once. The static event, config and cache state is reset inside the test
 * before the request.
 */
package app.ads.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;
import java.util.Collections;

import ads.loader.AdLoader2;
import ads.loader.AdSource;
import ads.loader.PlacementCache;
import app.ads.init.AdsInitializer;
import app.ads.init.NoOpCallback;
import app.ads.testing.AdTestMode;
import app.events.EventManager;
import app.events.state.DefaultAppState;
import app.lifecycle.ActivityTracker;
import app.store.config.ConfigStore;
import app.util7.AdHelper;

// A screen's banner request goes through the gate to the banner placement and ends in the screen's container.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerDisplayTest {

    /**
     * Counts onLoaded calls; exactly one is expected.
     */
    private int loaded;

    @After
    public void tearDown() {
        // The test sets forceRewarded, and it is static, so it is cleared here for later tests.
        AdTestMode.forceRewarded = false;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerRequestEndsWithTheLoadedBannerInTheContainer() throws Exception {
        AdsInitializer.appContext = RuntimeEnvironment.getApplication();
        AdsInitializer.initialized = true;
        ConfigStore.instance = null;
        PlacementCache.data.clear();
        PlacementCache.pending.clear();
        EventManager.listeners.clear();
        EventManager.initialized = false;
        // The listener list is emptied and init called again, so event routing is registered
        // fresh.
        EventManager.init();
        // Both remote flags are on, so the request passes the gate.
        ConfigStore.getInstance(AdsInitializer.appContext).apply(new JSONObject("{\"gate_enabled\":true,\"ads_flag\":true}"));
        idle();
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The current activity is set before the banner request is made.
        ActivityTracker.currentActivity = new WeakReference<>(activity);

        FrameLayout container = new FrameLayout(activity);
        AdHelper.showBanner(container, new NoOpCallback() {
            @Override
            public void onLoaded() {
                loaded++;
            }
        });
        idle();
        // After the request alone the container is still empty, because no banner has loaded.
        assertEquals(0, container.getChildCount());

        // the banner loader's MAX step fills (its unit given by the test mode)
        AdTestMode.forceRewarded = true;
        // Only APPLOVIN_BANNER is left, so the loader tries that one provider.
        AdLoader2.pendingProviders.clear();
        AdLoader2.pendingProviders.addAll(Collections.singletonList(AdSource.APPLOVIN_BANNER));
        AdLoader2.loadNextProvider(new DefaultAppState());
        idle();

        // After idle the loaded banner view sits in the container and the callback has run once.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof MaxAdView);
        assertEquals(1, loaded);
    }
}
