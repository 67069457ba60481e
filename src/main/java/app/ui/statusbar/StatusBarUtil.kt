/*
 * Sets the status bar background colour and switches its icons between light and dark styles
 * through window flags.
 */
package app.ui.statusbar

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Status bar colour and icon tint for the app's screens. */
object StatusBarUtil {

    @JvmStatic
    fun setColorForActivity(activity: Activity, color: Int) {
        val window = activity.window
        // The window must draw the system bar background itself, and the translucent-status flag
        // must be off, or the colour set below is not shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = color
    }

    @JvmStatic
    fun setLightStatusBar(window: Window, light: Boolean) {
        val decor = window.decorView
        val flags = decor.systemUiVisibility
        // Only the light-status-bar bit changes; all other visibility bits are kept as read.
        decor.systemUiVisibility = if (light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
