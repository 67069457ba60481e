package fitness.app.core.base.common.shared.lib.ui.navigation

import android.content.Context

/** Tells whether the device shows an on-screen navigation bar. */
object NavigationBarHelper {

    @JvmStatic
    fun hasNavigationBar(context: Context): Boolean {
        val res = context.resources
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && res.getBoolean(id)
    }
}
