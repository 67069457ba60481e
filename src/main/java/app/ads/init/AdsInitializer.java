package app.ads.init;

import android.app.Application;

import com.evronia.core.body.home.workout.jian032c.lib.R;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.DesActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.DesPreviewActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.FitnessActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.FitnessWorkActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.HistoryActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.HistoryReportActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.IndexActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.MainActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.MainPlanActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.PlanActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.PlanListActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.ProfileActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.ProfilePreviewActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.QuitActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.ReminderMoreActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.SaveActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.SecureActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.ShareActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.SplashActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.TrainingActivity;
import com.evronia.core.body.home.workout.jian032c.lib.start.done.WorkoutSettingActivity;

import app.ads.display.ActivityListRegistry;
import app.ads.display.ActivityRegistry;
import ads.display.InterstitialManager;
import app.ads.testing.AdTestMode;
import app.events.EventManager;
import app.lifecycle.ActivityTracker;
import app.motion.step.StepManager;
import app.store.config.ConfigStore;
import app.util.codec.StringDecoder;
import app.util3.Analytics;
import app.util3.DeviceInfo2;
import app.util3.EventSender;
import app.util3.ReferrerTracker;
import app.util3.UsageTracker;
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
        InterstitialManager.registerActivityClass(FitnessActivity.class);
        InterstitialManager.registerActivityClass(ShareActivity.class);
        InterstitialManager.registerActivityClass(QuitActivity.class);
        InterstitialManager.registerActivityClass(SaveActivity.class);
        InterstitialManager.registerActivityClass(ReminderMoreActivity.class);
        InterstitialManager.registerFallbackClass(FitnessWorkActivity.class);
        InterstitialManager.registerFallbackClass(ReminderActivity.class);
        InterstitialManager.registerFallbackClass(WorkoutSettingActivity.class);
        InterstitialManager.registerFallbackClass(FinishTrainingActivity.class);
        InterstitialManager.registerFallbackClass(SecureActivity.class);
        ActivityRegistry.register(DesPreviewActivity.class);
        ActivityRegistry.register(PlanListActivity.class);
        ActivityRegistry.register(TrainingActivity.class);
        ActivityRegistry.register(IndexActivity.class);
        ActivityRegistry.register(DesActivity.class);
        ActivityRegistry.register(PlanActivity.class);
        ActivityListRegistry.register(HistoryReportActivity.class);
        ActivityListRegistry.register(ProfilePreviewActivity.class);
        ActivityListRegistry.register(MainPlanActivity.class);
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
