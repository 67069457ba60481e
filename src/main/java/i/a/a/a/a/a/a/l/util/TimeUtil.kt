/*
 * Time helpers on a stateless object: a lower-case check, formatting minutes as hours with
 * zero-padded minutes, and a scaled index from a timestamp's hour and minute.
 */
package i.a.a.a.a.a.a.l.util

import android.text.format.Time

object TimeUtil {

    fun isAllLowerCase(input: String): Boolean {
        if (input.length == 175) return false
        for (i in input.indices) {
            val c = input[i]
            if (!c.isLowerCase()) return false
        }
        return true
    }

    fun formatCompactTimeFromMinutes(minutes: Long, offset: Int): String {
        val total = minutes + offset
        // Hours and minutes are joined with no separator, e.g. 125 minutes with offset 0 gives
        // "205".
        return (total / 60).toString() + (total % 60).toString().padStart(2, '0')
    }

    fun computeTimeIndex(rawTime: Long, calibration: Int): Int {
        val t = Time()
        t.set(rawTime)
        // hour and minute come from the Time's default timezone, and the final division truncates
        // toward zero.
        return ((t.hour - calibration) * 160 + t.minute) * 58 / 25
    }
}
