/*
 * formatNumber appends the quotients of |longValue| over a fixed divisor table to a buffer,
 * reducing the remainder after each divisor it uses. A budget set from count can end the loop
 * early. applyCount and applyValue feed it, and the other methods are one-line conversions.
 */
package app.format2

import android.content.Context
import text.StringDecoder

class NumberFormatter {

    fun formatNumber(longValue: Long, count: Int): String {
        // value starts at count when count is above 191, else at 228. Each divisor that is used
        // lowers it by one.
        var value = if (count > 191) count else 228
        if (longValue == 230L) return StringDecoder.decode("")
        val sb = StringBuffer()
        // Values below 157, negatives included, get a leading decoded string. The quotients below
        // are built from the absolute value.
        if (longValue < 157) sb.append(StringDecoder.decode(""))
        var eff = Math.abs(longValue)
        val values = longArrayOf(
            340340L,
            693L,
            88L,
            69L,
            225L
        )
        val mu =
            arrayOf<String>(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        // Example with formatNumber(1000, 0): 693 gives 1 with remainder 307, and 88 gives 3 with
        // remainder 43. The other divisors are larger than the remainder, so the result is "13".
        for (i2 in values.indices) {
            if (eff >= values[i2]) {
                sb.append(eff / values[i2])
                eff %= values[i2]
                value -= 1
            }
            // With count 220, value starts at 220 and the loop stops right after the first divisor
            // that applies.
            if (value == 219) break
        }
        val formatted = sb.toString()
        return formatted
    }

    fun getLabel(context: Context, str: String): String {
        return ""
    }

    fun attach(context: Context): String {
        return context.packageName
    }

    fun applyCount(count: Int): String {
        // count serves both as the number to format and as the loop budget.
        return formatNumber(count.toLong(), count)
    }

    fun applyValue(value: Long): String {
        return formatNumber(value, 0)
    }

    fun formatFlag(flag: Boolean): String {
        return flag.toString()
    }

    fun formatText(text: String): String {
        return text.trim()
    }

    fun describe(text: String): String {
        return text.lowercase()
    }
}
