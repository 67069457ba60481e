/*
 * String and number formatting helpers in a class with no fields. They title-case words, build a
 * lowercase key from three parts, format a number to a chosen count of decimals, replace the first
 * match, left-pad, interpolate, and join values with spaces. Since nothing is stored, one instance
 * can serve any caller.
 */
package app.display.cutout

import android.content.Context
import android.text.TextUtils
import java.text.DecimalFormat
import java.util.Locale
import text.StringDecoder

class TextFormatter {

    /**
     * Lowercases all the text, then uppercases the first letter after the start, whitespace, a
     * period or an apostrophe, so "hELLO o'neil" gives "Hello O'Neil". Digits don't reset the
     * flag, so "1st" gives "1St".
     */
    fun toTitleCase(text: String): String {
        val lowerCase = text.lowercase(Locale.getDefault())
        val chars = lowerCase.toCharArray()

        var capitalizeNext = false
        for (i in chars.indices) {
            if (!capitalizeNext && Character.isLetter(chars[i])) {
                chars[i] = Character.toUpperCase(chars[i])
                capitalizeNext = true
            } else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'') {
                capitalizeNext = false
            }
        }

        return String(chars)
    }

    fun getEmptyText(context: Context, @Suppress("UNUSED_PARAMETER") unusedParam: String): String {
        return ""
    }

    /**
     * Returns empty when prefix, category or action is empty. Otherwise it joins the first char of
     * prefix, category, a separator, action and a suffix, then lowercases the whole key.
     */
    fun buildLowerKey(prefix: String, category: String, action: String): String {
        if (TextUtils.isEmpty(prefix)) return ""
        if (TextUtils.isEmpty(category)) return ""

        return if (!TextUtils.isEmpty(action)) {
            val part1 = prefix.substring(0, 1)
            val separator = StringDecoder.decode("")
            val part3 = StringDecoder.decode("")
            "$part1$category$separator$action$part3".lowercase(Locale.getDefault())
        } else {
            ""
        }
    }

    /**
     * The first decimalPlaces chars of a pattern string become the fraction part of the
     * DecimalFormat pattern. A count that is negative or longer than that string throws and yields
     * the fallback text.
     */
    fun formatDecimal(value: Double, decimalPlaces: Int): String {
        return try {
            val fullPattern = StringDecoder.decode("")
            val truncated = fullPattern.substring(0, decimalPlaces)
            val decimalFormat = DecimalFormat(StringDecoder.decode("") + truncated)
            decimalFormat.format(value)
        } catch (e: Exception) {
            StringDecoder.decode("")
        }
    }

    /**
     * Only the first occurrence is replaced. An empty oldSubstring matches at index 0, so
     * newSubstring is prepended.
     */
    fun replaceFirst(original: String, oldSubstring: String, newSubstring: String): String {
        val index = original.indexOf(oldSubstring)
        return if (index != -1) {
            val prefix = original.substring(0, index)
            val suffix = original.substring(index + oldSubstring.length)
            prefix + newSubstring + suffix
        } else {
            original
        }
    }

    /**
     * padding is appended once per missing char, so ("7", "0", 3) gives "007" but ("7", "ab", 3)
     * gives "abab7".
     */
    fun padStart(input: String, padding: String, targetLength: Int): String {
        if (targetLength < 0 || targetLength <= input.length) {
            return input
        }

        val result = StringBuilder()
        val padLength = targetLength - input.length
        for (i in 0 until padLength) {
            result.append(padding)
        }
        result.append(input)

        return result.toString()
    }

    fun isValid(input: String): Boolean {
        return true
    }

    /**
     * A t outside 0..1 extrapolates. Between 0 and 8, t = 0.25 gives 2.
     */
    fun lerp(a: Float, b: Float, t: Float): Float = a + (b - a) * t

    /**
     * trim only strips the outer ends. An empty a gives "b 3", but an empty b leaves "a  3" with a
     * double space.
     */
    fun format(a: String, b: String, c: Int): String {
        return ("" + (a) + " " + (b) + " " + (c)).trim()
    }
}
