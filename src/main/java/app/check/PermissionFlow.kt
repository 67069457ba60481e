/*
 * Runs two request steps for one activity. The PermissionConstants checker goes first, and the
 * ACTIVITY-kind PermissionGuard tries only if the checker shows no dialog. A checker result that
 * is not granted also triggers the guard. Once no guard dialog remains, both pending flags are
 * reset.
 */
package app.check

import androidx.appcompat.app.AppCompatActivity

class PermissionFlow {
    val activity: AppCompatActivity
    private val guard: PermissionGuard
    private val checker: PermissionConstants

    private val options: PermissionConstants.RequestOptions

    constructor(activity: AppCompatActivity, options: PermissionConstants.RequestOptions) {
        this.activity = activity
        this.guard = PermissionGuard(PermissionUtils.Kind.ACTIVITY)
        this.options = options
        this.checker = PermissionConstants(options)
        checker.setResultCallback { granted -> if (!granted) guard.tryRequest(activity) }
    }

    fun requestPermission() {
        checker.tryRequest(activity)
        if (checker.isDialogShowing) return
        guard.tryRequest(activity)
        if (!guard.isDialogShowing) {
            checker.clearPending()
            guard.clearPending()
        }
    }

    fun updateOptions(options: PermissionConstants.RequestOptions) {
        // Only the checker gets the new options; the options field keeps its constructor value.
        checker.setOptions(options)
    }
}
