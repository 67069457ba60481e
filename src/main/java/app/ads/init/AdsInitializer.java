package app.ads.init;

import com.evronia.core.body.home.workout.jian032c.lib.start.done.SplashActivity;
import android.app.Application;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.HistoryActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.IndexActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.PlanActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ProfileActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.QuitActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderMoreActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SaveActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.SecureActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.TrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.WorkoutSettingActivity;

import app.ads.display.ActivityListRegistry;
import app.ads.display.ActivityRegistry;
import ads.display.InterstitialManager;
import app.ads.testing.AdTestMode;
import app.events.EventManager;
import app.lifecycle.ActivityTracker;
import app.motion.step.StepManager;
import app.store.config.ConfigStore;
import text.StringDecoder;
import app.util3.Analytics;
import app.util3.DeviceInfo2;
import app.util3.EventSender;
import app.util3.ReferrerTracker;
import app.prefs.UsageTracker;
import lib.core.CoreSdk;

public final class AdsInitializer {

    public static Application appContext;
    public static ActivityTracker lifecycleCallbacks;
    public static boolean initialized;
    public static AdPolicy policy;

    public interface AdPolicy {
        boolean isAdsDisabled();
        boolean isTestDevice();
        boolean isConsentMissing();
    }

    public static void start(Application app) {
        initCore();
        initSdkQuietly();
        AdSdkManager.setupApplication(app);
    }

    public static Application getAppContext() { return appContext; }

    public static void initWithServer(Application app, boolean debug) {
        appContext = app;
        DeviceInfo2.setValue(app.getResources().getString(R.string.server_url));
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker();
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        AdSdkManager.setupListeners(app);
    }

    public static void initSdkQuietly() {
        try {
            ReferrerTracker.startReferrerConnection(appContext);
        } catch (Exception ignored) {
        }
    }

    public static void initSecondary(Application app) {
        UsageTracker.getInstance(app);
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityTracker();
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
        EventManager.init();
        registerActivityClasses();
        ConfigStore.getInstance(app).load();
        EventSender.logEvent(app, StringDecoder.decode(""));
        StepManager.startIfNeeded(app);
    }

    public static void initCore() {
        CoreSdk.init(appContext);
        Analytics.init(appContext);
    }

    public static boolean isLifecycleActive() {
        return lifecycleCallbacks != null ? lifecycleCallbacks.isForeground() : true;
    }

    public static boolean isInitialized() { return initialized; }

    /** Registers the app's activity classes with the display registries. */
    public static void registerActivityClasses() {
        InterstitialManager.registerActivityClass(QuitActivity.class);
        InterstitialManager.registerActivityClass(SaveActivity.class);
        InterstitialManager.registerActivityClass(ReminderMoreActivity.class);
        InterstitialManager.registerFallbackClass(ReminderActivity.class);
        InterstitialManager.registerFallbackClass(WorkoutSettingActivity.class);
        InterstitialManager.registerFallbackClass(FinishTrainingActivity.class);
        InterstitialManager.registerFallbackClass(SecureActivity.class);
        ActivityRegistry.register(TrainingActivity.class);
        ActivityRegistry.register(IndexActivity.class);
        ActivityRegistry.register(DesActivity.class);
        ActivityRegistry.register(PlanActivity.class);
        ActivityListRegistry.register(HistoryActivity.class);
        ActivityListRegistry.register(ProfileActivity.class);
        ActivityListRegistry.register(MainActivity.class);
        ActivityListRegistry.register(SplashActivity.class);
    }

    public static boolean isAfterLaunchDate() {
        long launchTimestamp = 1709821655895L;
        return launchTimestamp <= System.currentTimeMillis();
    }

    public static void init(Application app, AdPolicy adPolicy) {
        appContext = app;
        policy = adPolicy;
        if (policy == null) {
            policy = new AdPolicy() {
                @Override public boolean isAdsDisabled() { return false; }
                @Override public boolean isTestDevice() { return false; }
                @Override public boolean isConsentMissing() { return false; }
            };
        }
        DeviceInfo2.setValue(app.getResources().getString(R.string.server_url));
        start(app);
        if (isAfterLaunchDate()) {
            initSecondary(app);
        }
        AdTestMode.reset();
        initialized = true;
    }
}
