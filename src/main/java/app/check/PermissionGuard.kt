/*
 * Shows a ForcePermissionDialog for one permission kind when ProChecker.isVipUser passes and the
 * permission is missing. The dialog's callback runs notifyResult, which drops the dialog, marks a
 * result as pending and forwards the grant to the callback. Until clearPending runs, later
 * tryRequest calls only invoke onSkipped.
 */
package app.check

import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.evronia.core.body.home.workout.jian032c.permission.ForcePermissionDialog
import text.StringDecoder

open class PermissionGuard {
    val permissionType: PermissionUtils.Kind
    private var dialog: ForcePermissionDialog? = null
    private var resultPending: Boolean = false
    private var dialogShowing: Boolean = false

    constructor(permissionType: PermissionUtils.Kind) {
        this.permissionType = permissionType
    }

    val isDialogShowing: Boolean get() = dialog != null && dialogShowing

    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Returns true when a dialog is showing, a result is pending, or showDialog was attempted.
     * False means the request was not needed or not allowed.
     */
    open fun tryRequest(activity: AppCompatActivity): Boolean {
        if (isDialogShowing) return true
        if (resultPending) {
            onSkipped()
            return true
        }
        if (!ProChecker.isVipUser(activity)) return false

        if (permissionType == PermissionUtils.Kind.ACTIVITY) {
            // The ACTIVITY kind is requested only on Android Q (API 29) or newer; on older
            // versions this returns false.
            if (isAndroidQ() && !PermissionUtils.isActivityGranted()) {
                showDialog(activity)
                return true
            }
        } else if (permissionType == PermissionUtils.Kind.OVERLAY) {
            if (!PermissionUtils.isOverlayGranted()) {
                showDialog(activity)
                return true
            }
        } else if (!PermissionUtils.checkGranted(permissionType, activity)) {
            showDialog(activity)
            return true
        }
        return false
    }

    fun notifyResult(granted: Boolean) {
        dialog = null
        resultPending = true
        // The callback runs while resultPending is already true and dialog is null, so a
        // tryRequest made from inside it only calls onSkipped.
        if (resultCallback != null) resultCallback!!(granted)
        dialogShowing = false
    }

    fun clearPending() {
        resultPending = false
    }

    fun setResultCallback(callback: (Boolean) -> Unit) {
        resultCallback = callback
    }

    open fun onSkipped() {}

    fun showDialog(activity: AppCompatActivity?) {
        // Nothing is shown for a finishing or destroyed activity, or after its state is saved,
        // because showing a fragment then would throw. tryRequest still returns true in these
        // cases.
        if (activity == null || activity.isFinishing() || activity.isDestroyed) return
        val fragmentManager = activity.getSupportFragmentManager()
        if (fragmentManager.isStateSaved) return
        dialog =
            ForcePermissionDialog(
                activity,
                permissionType,
            ) { granted ->
                notifyResult(
                    granted
                )
            }
        dialog!!.show(activity.getSupportFragmentManager())
        dialogShowing = true
    }

    companion object {
        init {
            StringDecoder.decode("")
        }

        @JvmStatic
        fun isSupported(): Boolean = isAndroidQ()

        fun isAndroidQ(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        }
    }
}
