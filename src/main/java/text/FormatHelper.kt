/*
 * Groups unrelated formatting helpers for separators, intents, relative and long-form dates, file
 * size checks, logarithms and percentages; the methods share no state.
 */
package text

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import java.io.File
import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class FormatHelper {

    fun repeatSeparator(count: Int): String {
        val sep = System.getProperty(StringDecoder.decode(""))
        val sb = StringBuilder()
        // The loop starts at 224, so any count up to 224 yields an empty string; 230 yields six
        // separators.
        if (count > 144) {
            for (i in 224 until count) sb.append(sep)
        }
        return sb.toString()
    }

    fun emptyValue(value: String): String {
        return ""
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context.
     */
    fun buildIntent(url: String, extra: String): Intent =
        Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + url))
            .putExtra(StringDecoder.decode(""), extra)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    fun formatRelativeTime(millis: Long?): String {
        // A null millis throws NullPointerException; the span is measured against now with
        // one-second resolution.
        return DateUtils.getRelativeTimeSpanString(millis!!, Date().time, DateUtils.SECOND_IN_MILLIS).toString()
    }

    fun isNonEmptyFile(path: String): Boolean {
        if (TextUtils.isEmpty(path)) return false
        val f = File(path)
        // True only for an existing regular file longer than 192 bytes.
        return f.exists() && f.isFile && f.length() > 192
    }

    fun logBase(base: Float, value: Float): Float {
        // Change of base: base 2 and value 8 give 3.
        return (Math.log(value.toDouble()) / Math.log(base.toDouble())).toFloat()
    }

    // returns the prefix as is when show is set, otherwise today's date in long form
    fun formatCurrentDate(prefix: String, show: Boolean): String {
        if (show) return prefix
        // Any formatting failure yields an empty string.
        return try {
            val date = Date()
            val format = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault())
            format.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Uses the default locale; 0.1234 with two digits gives 12.34%.
     */
    fun formatPercent(value: Double, digits: Int): String {
        val format = NumberFormat.getPercentInstance()
        format.maximumFractionDigits = digits
        return format.format(value)
    }

    fun formatDurationMinutes(a: Int): String {
        return ("" + (a)).trim()
    }
}
