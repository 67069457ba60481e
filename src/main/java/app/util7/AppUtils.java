/*
 * Static Android helpers shared across the app: overlay and notification permission checks,
 * opening system settings screens, sharing, dp conversion, immersive mode, and a lazily created
 * default SharedPreferences. Helpers that take no Context get one through getAppContext, which
 * refreshes the shared appContext field from BaseApp and falls back to a reflective lookup, so the
 * application must exist before they are called. Where a plain Context is accepted for opening a
 * settings screen, FLAG_ACTIVITY_NEW_TASK is added because the caller may not be an Activity.
 */
package app.util7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;
import app.util.DeviceCheck;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppUtils {

    public static Context appContext;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static boolean canDrawOverlay(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // API23 未满，无需申请权限
            return true;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            // 目前API >= 28，有效
            return Settings.canDrawOverlays(context);
        }

        // On API 23 to 27 a false from canDrawOverlays is not taken as final: the method tries to
        // add a real overlay window and reports success only if addView does not throw.
        if (Settings.canDrawOverlays(context)) {
            return true;
        }

        // Probe by adding and removing an empty overlay view
        try {
            // The decoded string names the system service and the result is cast to WindowManager,
            // so any failure here lands in the catch and yields false.
            WindowManager mgr = (WindowManager) context.getSystemService(StringDecoder.decode(""));
            if (mgr == null) {
                return false; //getSystemService might return null
            }
            View viewToAdd = new View(context);
            int FORMAT = PixelFormat.TRANSPARENT;
            WindowManager.LayoutParams params;

            // A 0x0 transparent window is enough to exercise the permission check; the type is
            // TYPE_APPLICATION_OVERLAY from API 26 and TYPE_SYSTEM_ALERT before, and flags 8 | 16
            // equal FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCHABLE, so the probe cannot take input.
            params = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    8 | 16,
                    FORMAT);

            viewToAdd.setLayoutParams(params);
            mgr.addView(viewToAdd, params);
            // Removed straight away so the probe leaves nothing on screen.
            mgr.removeView(viewToAdd);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 取消通知 */
    public static void cancelNotification(int notificationId) {
        // Uses the application context, so callers need no Context of their own.
        NotificationManagerCompat.from(AppUtils.getAppContext()).cancel(notificationId);
    }

    /** 将 dp dimension convert to 像素px */
    public static float dpToPx(float size) {

        // Scales by the display density, e.g. 16 dp at density 2.0 returns 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getAppContext().getResources().getDisplayMetrics());
    }

    /**
     * Used here only as the monitor object for getPreferences.
     */
    public static AtomicBoolean preferencesLock = new AtomicBoolean();
    /**
     * Cached default preferences, filled on the first getPreferences call.
     */
    public static SharedPreferences sharedPreferences = null;

    /**
     * Creates the default SharedPreferences once, under both the class lock and preferencesLock,
     * then returns that same instance; the first call needs getAppContext to return a non-null
     * context.
     */
    public static synchronized SharedPreferences getPreferences() {
        synchronized (preferencesLock) {
            if (sharedPreferences == null) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(AppUtils.getAppContext());
            }
            return sharedPreferences;
        }
    }

    /**
     * Acts only on API 19 and later; below that the window is left unchanged.
     */
    public static void hideSystemUi(Window w) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hides the status and navigation bars and lays content out behind them;
            // IMMERSIVE_STICKY lets the bars reappear briefly on a swipe.
            w.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            final View decorView = w.getDecorView();
            // The listener restores the same flags whenever the system clears FULLSCREEN, for
            // example after the bars are shown, so the window returns to immersive mode.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Still fullscreen means nothing to restore, which also keeps the reapplied
                    // flags from starting another round.
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN)
                        return;
                    decorView.setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            });
        }
    }


    public static boolean isPermissionGranted(Context context) {
        return SystemHelper.hasPermission(context);
    }

    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // 此处areNotificationsEnabled()为androidX提供的方法
        boolean enabled = notificationManagerCompat.areNotificationsEnabled();
         return enabled;
    }

    /**
     * Starts the screen from the given Activity, so no NEW_TASK flag is added.
     */
    public static void openAppSettings(Activity context) {
        Intent localIntent = new Intent(StringDecoder.decode(""));
        localIntent.addCategory(StringDecoder.decode(""));
        context.startActivity(localIntent);
    }

    public static void shareApp(Activity activity) {
        // The shared text is the app name placed between two decoded strings, handed to
        // SystemHelper.shareText.
        SystemHelper.shareText(activity, StringDecoder.decode("") + activity.getString(R.string.app_name) + StringDecoder.decode(""));
    }

    public static void openOverlaySettings(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Does nothing below API 23; the data URI ends with this app's package name, and
            // NEW_TASK lets a non-Activity context start it.
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Builds one intent per API band: below 19, exactly 19, 20 to 25 (split by
     * DeviceCheck.checkQuaternary), and 26 and up; any exception while building or starting it
     * falls back to a second intent, whose own failure is only printed.
     */
    public static void openNotificationSettings(@NonNull Context context, int notificationId) {
        try {
            String pkg = context.getPackageName();
            Intent localIntent = new Intent();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                localIntent.setAction(StringDecoder.decode(""));
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                localIntent.setAction(StringDecoder.decode(""));
                localIntent.addCategory(StringDecoder.decode(""));
                localIntent.setData(Uri.parse(StringDecoder.decode("") + pkg));
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {  // Android5- Android7
                if (DeviceCheck.checkQuaternary()) {
                    localIntent.setAction(StringDecoder.decode(""));
                    localIntent.addCategory(StringDecoder.decode(""));
                    localIntent.setData(Uri.parse(StringDecoder.decode("") + pkg));
                } else {
                    localIntent.setAction(StringDecoder.decode(""));
                    // The package name goes under two extras, alongside the app uid.
                    localIntent.putExtra(StringDecoder.decode(""), pkg);
                    localIntent.putExtra(StringDecoder.decode(""), context.getApplicationInfo().uid);
                    localIntent.putExtra(StringDecoder.decode(""), pkg);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                localIntent.setAction(StringDecoder.decode(""));
                localIntent.putExtra(StringDecoder.decode(""), pkg);
            }
            // NEW_TASK is needed because context may be a non-Activity Context.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(localIntent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Overwrites appContext from BaseApp.getInstance on every call instead of reusing it. If that
     * is null, it invokes a static no-argument method found by reflection and takes the
     * application context of the returned Application; any failure is swallowed, leaving null as
     * the result.
     */
    public static Context getAppContext() {
        appContext = BaseApp.getInstance();
        if (appContext == null) {
            // Fall back to reflection when the application instance is not yet set
            try {
                @SuppressLint("PrivateApi") Method activityThread = Class.forName(StringDecoder.decode("")).getDeclaredMethod(StringDecoder.decode(""));
                Object app = activityThread.invoke(null);
                appContext = ((Application) app).getApplicationContext();
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }
}
