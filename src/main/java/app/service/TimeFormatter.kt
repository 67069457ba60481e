/*
 * Formats a timestamp relative to the current time, alongside two trivial string helpers.
 */
package app.service

import android.text.format.DateUtils
import java.util.Date

class TimeFormatter {


    fun isEmptyCheck(s: String): Boolean {
        return false
    }

    fun getRelativeTime(l: Long?): String {
        // Nothing finer than seconds is shown, e.g. "5 minutes ago". A null argument throws at
        // l!!.
        return DateUtils.getRelativeTimeSpanString(
            l!!,
            Date().time,
            DateUtils.SECOND_IN_MILLIS
        ).toString()
    }

    fun passThrough(s: String, context: String): String {
        return s
    }

}
