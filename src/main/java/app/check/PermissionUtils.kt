package app.check

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util7.AppUtils
import kotlin.jvm.internal.Ref
import text.PermissionReporter

object PermissionUtils {

    enum class Kind { ACTIVITY, OVERLAY, NOTIFICATION }

    /** Background activity starts (Android Q+) are allowed once the app may draw over other apps. */
    fun isActivityGranted(): Boolean = AppUtils.canDrawOverlay(AppUtils.getAppContext())

    fun isOverlayGranted(): Boolean = PermissionReporter.hasOverlayPermission()

    fun isGranted(): Boolean = isActivityGranted() && isOverlayGranted()

    fun isDenied(): Boolean = !AppUtils.isNotificationEnabled(AppUtils.getAppContext())

    fun checkGranted(kind: Kind, activity: Activity): Boolean = when (kind) {
        Kind.ACTIVITY -> isActivityGranted()
        Kind.OVERLAY -> isOverlayGranted()
        Kind.NOTIFICATION -> AppUtils.isNotificationEnabled(activity)
    }

    /** Brings the asking screen back once the user has granted the permission in the settings. */
    fun onPermissionGranted(activity: Activity) {
        activity.startActivity(
            Intent(activity, activity.javaClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
    }

    fun openOverlaySettings(activity: Activity) {
        AppUtils.openOverlaySettings(activity)
        Handler(Looper.getMainLooper()).postDelayed(TipsLauncher(activity), 500)
        Thread(PollTask(Ref.IntRef(), Kind.OVERLAY, activity)).start()
    }

    fun openNotificationSettings(activity: Activity) {
        AppUtils.openNotificationSettings(activity, 0)
        Thread(PollTask(Ref.IntRef(), Kind.NOTIFICATION, activity)).start()
    }

    fun requestPermission(kind: Kind, activity: Activity) {
        if (checkGranted(kind, activity)) return
        if (kind == Kind.NOTIFICATION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        } else if (kind == Kind.NOTIFICATION) {
            openNotificationSettings(activity)
        } else {
            openOverlaySettings(activity)
        }
    }
}
