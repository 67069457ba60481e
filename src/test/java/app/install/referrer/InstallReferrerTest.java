/*
 * Registers a fake store package, a service component and an intent filter with the shadow package
 * manager. It then binds that component to a stub referrer service whose reply embeds the size of
 * the Bundle it receives. After the app starts through WorkoutFixture, the test idles the main
 * looper until ReferrerTracker.referrer is set and checks its text. tearDown clears
 * AppDatabase.instance so a database left by the start does not reach later tests.
 */
package app.install.referrer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.evronia.core.body.home.workout.jian032c.WorkoutFixture;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util3.ReferrerTracker;

// At start the app binds the store's referrer service (its package and class are hidden names, "") and
// reads the install referrer from it.
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    @After
    public void tearDown() {
        AppDatabase.instance = null;
    }

    @Test
    public void startReadsTheReferrerFromTheStoreService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = InstallReferrerHelper.SERVICE_PACKAGE;
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        ComponentName service = new ComponentName(InstallReferrerHelper.SERVICE_PACKAGE, InstallReferrerHelper.SERVICE_CLASS);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(InstallReferrerHelper.SERVICE_ACTION));
        // With this, a bindService call for the component connects in-process to the stub below
        // instead of a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle args) {
                Bundle answer = new Bundle();
                // Appending args.size() records how many entries the caller put in the request;
                // the expected text ends in from=1, so the app sends exactly one.
                answer.putString("install_referrer", "utm_source=test&from=" + args.size());
                return answer;
            }
        });

        WorkoutFixture.startWithTraining();
        // Up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 seconds in all, so
        // posted connection callbacks get to run between checks.
        for (int i = 0; i < 500 && ReferrerTracker.referrer == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("utm_source=test&from=1", ReferrerTracker.referrer);
    }
}
