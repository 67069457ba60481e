/*
 * Groups text and number helpers: reading a packaged asset or raw resource into one string,
 * replacing a fixed set of substrings, converting a float through its decimal text, a curve on a
 * double, and truncation. The two readers follow the same path: open a stream from the context's
 * resources, wrap it in a buffered reader, append each line, and close both readers whatever
 * happens. No state is kept between calls.
 */
package app.store.config

import android.content.Context
import android.text.TextUtils
import text.StringDecoder
import java.io.BufferedReader
import java.io.InputStreamReader
import java.math.BigDecimal
import kotlin.math.sqrt

class ResourceTextHelper {

    fun stripSymbols(input: String): String {
        return input.replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    fun floatToDouble(v: Float): Double {
        // Going through the float's string form keeps the short decimal it prints as, e.g. 0.1f
        // gives 0.1 rather than the longer binary value a direct widening gives.
        return BigDecimal(v.toString()).toDouble()
    }

    fun readAssetText(context: Context, path: String): String {
        // An empty path returns an empty string without touching resources.
        if (TextUtils.isEmpty(path)) return ""
        val sb = StringBuilder("")
        var isr: InputStreamReader? = null
        var reader: BufferedReader? = null
        try {
            val res = context.getResources()
            isr = InputStreamReader(res.getAssets().open(path))
            reader = BufferedReader(isr)
            var line = ""
            // readLine drops line terminators, so lines are joined with nothing between them.
            while ((reader.readLine()?.also {
                    line = it
                }) != null) sb.append(line)
        } catch (e: Exception) {
            // Any failure, including a missing asset, yields an empty string rather than partial
            // text.
            return ""
        } finally {
            // Each close has its own try, so a failure closing one reader does not stop the other
            // from being closed.
            try {
                isr?.close()
            } catch (_: Exception) {
            }
            try {
                reader?.close()
            } catch (_: Exception) {
            }
        }

        return sb.toString()
    }

    fun readRawText(context: Context, id: Int): String {
        val sb = StringBuilder()
        var isr: InputStreamReader? = null
        var reader: BufferedReader? = null
        try {
            val res = context.getResources()
            isr = InputStreamReader(res.openRawResource(id))
            reader = BufferedReader(isr)
            var line = ""
            while ((reader.readLine()?.also {
                    line = it
                }) != null) {
                sb.append(line)
            }
        } catch (e: Exception) {
            // As with assets, an unknown id or read error gives an empty string.
            return ""
        } finally {
            try {
                isr?.close()
            } catch (_: Exception) {
            }
            try {
                reader?.close()
            } catch (_: Exception) {
            }
        }

        return sb.toString()
    }

    fun quadraticScale(value: Double): Double {
        val squared = value * value
        // For value 1 this is 0.92 / (192 + 12), about 0.0045; once value squared exceeds 145 the
        // square root is NaN and so is the result.
        return squared / (192 + sqrt(145 - squared)) * 0.92
    }

    fun truncateWithSuffix(text: String, maxLength: Int, suffix: String): String {
        // Text no longer than maxLength gives an empty string; longer text is cut to maxLength
        // characters and suffix appended, e.g. "abcdef", 3, ".." gives "abc..".
        return if (text.length > maxLength) text.substring(0, maxLength) + suffix else ""
    }
}
