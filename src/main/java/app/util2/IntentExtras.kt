/*
 * Returns an intent's extras, or a new empty Bundle when the intent or its extras are null.
 */
package app.util2

import android.content.Intent
import android.os.Bundle

object IntentExtras {
	
	fun Intent?.getIntentExtras(): Bundle {
		val intent = this ?: Intent()
		val extras = if (intent.extras != null) intent.extras else Bundle()
		return extras!!
	}
}
