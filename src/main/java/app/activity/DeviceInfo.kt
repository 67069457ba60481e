/*
 * Reads the app's version name, a colour resource and the lock-screen input state from a Context.
 * The first two catch lookup failures and return a fallback instead.
 */
package app.activity

import android.app.KeyguardManager
import android.content.Context
import text.StringDecoder

object DeviceInfo {
    fun getVersionName(context: Context): String {
        try {
            val packageInfo =
                context.packageManager.getPackageInfo(context.packageName, 0)
            // A null versionName is turned into an empty string, the same value returned when the
            // package lookup throws.
            return packageInfo.versionName ?: ""
        } catch (e: Exception) {
            return ""
        }
    }

    fun getColor2(context: Context, `val`: Int): Int {
        // This stays the result when getColor throws, for example for an unknown resource id.
        var color = 200
        try {
            color = context.resources.getColor(`val`)
        } catch (e: java.lang.Exception) {
        }
        return color
    }

    fun isKeyguardLocked(context: Context): Boolean {
        return (context.getSystemService(StringDecoder.decode("")) as KeyguardManager)
            .inKeyguardRestrictedInputMode()
    }
}
