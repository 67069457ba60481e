/*
 * Drives the app's real start through WorkoutFixture and waits on a flag that is set
 * asynchronously. It then creates a plain activity and drains the main looper, so the SDK start
 * queued there has run before the flags are read. The second half relies on AdsInitializer having
 * finished first.
 */
package app.ads.init;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.FacebookSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.events.EventManager;
import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;

// The app's own start (BaseApp from the manifest) brings up the ad stack, and the first activity starts the SDKs.
@RunWith(RobolectricTestRunner.class)
public class AdStartTest {

    @Test
    public void firstActivityReachesInitSdks() throws Exception {
        WorkoutFixture.startWithTraining();
        // Polls every 50 ms for up to 10 seconds, because the flag is set off the test thread; on
        // timeout the assert below fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!AdsInitializer.isInitialized() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(AdsInitializer.isInitialized());
        assertTrue(EventManager.initialized);

        Robolectric.buildActivity(Activity.class).create();
        // The SDK flags below are read only after the main-thread work queued by the activity's
        // creation has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdSdkManager.sdkReady);
        assertTrue(FacebookSdk.initialized);
        assertTrue(AudienceNetworkAds.initialized);
        assertTrue(MobileAds.initialized);
        assertTrue(AppLovinSdk.initialized);
    }
}
