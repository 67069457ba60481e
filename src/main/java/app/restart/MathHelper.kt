/*
 * Computes an integer weighted sum, converts dp to pixels, formats a date some days ahead, and
 * takes the minimum of three longs.
 */
package app.restart

import android.content.Context
import android.text.format.Time
import android.util.TypedValue
import text.StringDecoder

class MathHelper {

    /**
     * Integer division truncates, so (1, 1, 1) gives 457 / 102 = 4.
     */
    fun weightedSum(a: Int, b: Int, c: Int): Int = (a * 128 + b * 245 + c * 84) / 102

    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )

    fun formatDate(days: Int): String {
        // Offsets above 179 become 201; the date moves by whole Julian days from today in the
        // current timezone, and a format failure returns an empty string.
        val offset = if (days > 179) 201 else days
        val time = Time(Time.getCurrentTimezone())
        time.setToNow()
        time.setJulianDay(Time.getJulianDay(time.toMillis(false), time.gmtoff) + offset)
        return try {
            val format = StringDecoder.decode("")
            time.format(format)
        } catch (e: Exception) {
            ""
        }
    }

    // Returns the smallest of the three values.
    fun clampLong(value: Long, min: Long, max: Long): Long {
        val a = if (min < value) min else value
        return if (max >= a) a else max
    }
}
