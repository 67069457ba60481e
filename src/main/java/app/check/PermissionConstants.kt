package app.check

import androidx.appcompat.app.AppCompatActivity

/** Asks for the notification permission on the screens named by the options. */
class PermissionConstants(private var options: RequestOptions) : PermissionGuard(PermissionUtils.Kind.NOTIFICATION) {

    /** OVERLAY: a panel covers the screen, so nothing is asked meanwhile. */
    enum class RequestOptions { DEFAULT, DISPLAY, PLAN, OVERLAY }

    fun setOptions(options: RequestOptions) {
        this.options = options
    }

    override fun tryRequest(activity: AppCompatActivity): Boolean {
        if (options == RequestOptions.OVERLAY) return isDialogShowing
        return super.tryRequest(activity)
    }
}
