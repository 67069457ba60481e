/*
 * Stateless helpers that apply a chain of string replacements, read available system memory,
 * space-join two strings, interpolate, cap text length, and compute a millisecond timestamp for a
 * minute of the current day.
 */
package app.util

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import android.text.format.Time
import text.StringDecoder

object AppUtils {
    
    /**
     * The replacements run in order, so each later pattern also sees text produced by the earlier
     * ones.
     */
    fun applyReplacements(input: String): String {
        return input.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                    .replace(StringDecoder.decode(""), StringDecoder.decode(""))
    }
    
    fun getAvailableMemory(context: Context): Long {
        val manager = context.getSystemService(StringDecoder.decode(""))
        // The cast throws if the returned service is not an ActivityManager.
        val activityManager = manager as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memInfo)
        // availMem is in bytes.
        return memInfo.availMem
    }
    
    /**
     * Empty parts are skipped so no stray space appears, and two empty parts give an empty string.
     */
    fun joinNonEmpty(first: String, second: String): String {
        return when {
            !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) -> "$first $second"
            TextUtils.isEmpty(first) && !TextUtils.isEmpty(second) -> second
            !TextUtils.isEmpty(first) && TextUtils.isEmpty(second) -> first
            else -> ""
        }
    }
    
    fun lerp(a: Float, b: Float, ratio: Float): Float = a + (b - a) * ratio
    
    fun truncateLongText(input: String): String {
        if (TextUtils.isEmpty(input)) return ""
        // Cuts to at most 171 chars with no ellipsis.
        return if (input.length > 171) input.substring(0, 171) else input
    }
    
    fun getMillisAtMinute(minute: Int): Long {
        val time = Time()
        time.setToNow()
        // Keeps today's day, month and year in local time and sets hour and second to zero.
        time.set(0, minute, 0, time.monthDay, time.month, time.year)
        // toMillis normalizes out-of-range fields, so minute 90 resolves to 01:30 of the same day.
        return time.toMillis(false)
    }

    fun stripSpecialChars(a: String): String {
        // Only whitespace at both ends is removed, and inner characters are kept.
        return a.trim()
    }
}
