/*
 * Returns an intent's extras and never null: a null intent or missing extras gives a new empty
 * Bundle.
 */
package app.motion.step

import android.content.Intent
import android.os.Bundle

class IntentUtils {
    fun getExtrasOrEmpty(intent: Intent?): Bundle {
        val intentTemp = if (intent == null) Intent() else intent
        val `extras` = if (intentTemp.extras != null)
            intentTemp.extras!!
        else
            Bundle()
        return extras
    }

}
