package text;

import android.os.Build;
import android.provider.Settings;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.StateNotificationService;

import app.util3.Analytics;
import app.util7.PrefsHelper;

import java.util.HashMap;

public class PermissionReporter {

    // Returns the stored flag and marks it as set.
    public static boolean hasTracked() {
        boolean tracked = (boolean) PrefsHelper.INSTANCE.get(StringDecoder.decode(""), false);
        PrefsHelper.INSTANCE.put(StringDecoder.decode(""), true);
        return tracked;
    }

    // Returns the stored flag and marks it as set.
    public static boolean hasSdkTracked() {
        boolean tracked = (boolean) PrefsHelper.INSTANCE.get(StringDecoder.decode(""), false);
        PrefsHelper.INSTANCE.put(StringDecoder.decode(""), true);
        return tracked;
    }

    // Returns the stored flag and marks it as set.
    public static boolean hasStateNotificationServiceTracked() {
        boolean tracked = (boolean) PrefsHelper.INSTANCE.get(StringDecoder.decode(""), false);
        PrefsHelper.INSTANCE.put(StringDecoder.decode(""), true);
        return tracked;
    }

    /**
     * Checks if the app has permission to draw over other apps.
     *
     * @return {@code true} if the permission is granted, {@code false} otherwise.
     */
    public static boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Settings.canDrawOverlays(BaseApp.getInstance());
    }

    /**
     * Checks whether {@link StateNotificationService} is listed in the secure setting.
     *
     * @return {@code true} if the service is listed, {@code false} otherwise.
     */
    public static boolean isStateNotificationServiceEnabled() {
        final String enabledServices = Settings.Secure.getString(
                BaseApp.getInstance().getContentResolver(),
                StringDecoder.decode("")
        );
        return enabledServices != null &&
                enabledServices.contains(StateNotificationService.class.getName());
    }

    public static void reportPermissions() {
        reportSdkVersion();
        reportOverlayPermission();
        reportStateNotificationService();
    }

    public static void reportOverlayPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (!hasOverlayPermission()) {
            return;
        }
        if (hasTracked()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        Analytics.logEvent(StringDecoder.decode(""), params);
    }

    public static void reportStateNotificationService() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (!isStateNotificationServiceEnabled()) {
            return;
        }
        if (hasStateNotificationServiceTracked()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        Analytics.logEvent(StringDecoder.decode(""), params);
    }

    public static void reportSdkVersion() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        if (hasSdkTracked()) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), String.valueOf(Build.VERSION.SDK_INT));
        Analytics.logEvent(StringDecoder.decode(""), params);
    }

}
