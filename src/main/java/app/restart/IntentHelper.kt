/*
 * Reads an intent's extras without nulls, builds a lowercase key from three parts, and finds a
 * substring's position.
 */
package app.restart

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import text.StringDecoder
import java.util.Locale

class IntentHelper {

    fun getExtrasOrEmpty(intent: Intent?): Bundle {
        // A null intent, or one without extras, yields a new empty Bundle, so callers need no null
        // check.
        val target = intent ?: Intent()
        return target.extras ?: Bundle()
    }

    fun buildLowerKey(first: String, second: String, third: String): String {
        if (TextUtils.isEmpty(first)) return ""
        if (TextUtils.isEmpty(second)) return ""
        if (TextUtils.isEmpty(third)) return ""
        return (first.substring(0, 1) + second + StringDecoder.decode("") + third + StringDecoder.decode("")).lowercase(Locale.getDefault())
    }

    /**
     * Returns -1 when value is absent and 0 when value is empty.
     */
    fun indexOfText(input: String, value: String): Int = input.indexOf(value)
}
