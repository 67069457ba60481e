/*
 * String formatting helpers: Base64 decoding with fallback, partial masking, byte-wise IPv4
 * formatting, ordered range text and a rational curve. Separators come from StringDecoder, and no
 * method keeps state.
 */
package ads.scheduling

import android.text.TextUtils
import text.StringDecoder

class TextFormatter {
    fun base64Decode(s: String): String {
        return try {
            val decode = android.util.Base64.decode(s.toByteArray(Charsets.UTF_8), 0)
            val value = decode.toString()
            value
        } catch (ignored: Exception) {
            s
        }
    }

    fun maskMiddle(s: String): String {
        var maskedText = s
        // Strings under 12 chars, including empty, are returned as given.
        if (!TextUtils.isEmpty(s) && s.length >= 3 + 9) {
            val first = s.substring(0, 3)
            val second = s.substring(7, 11)
            val delim1 = StringDecoder.decode("")
            // For "abcdefghijkl" this keeps "abc" and "hijk" (indexes 7 to 10) around the
            // delimiter.
            maskedText = first + delim1 + second
        }
        return maskedText
    }

    fun ipFromInt(value: Int): String {
        // The lowest byte is written first: 0x0100A8C0 yields 192, 168, 0 and 1 in that order.
        // Masking with 255 keeps negative inputs in range.
        return (value and 255).toString() + StringDecoder.decode("") + ((value shr 8) and 255) + StringDecoder.decode("") + ((value shr 16) and 255) + StringDecoder.decode("") + ((value shr 24) and 255)
    }

    fun rangeText(start: Int, end: Int): String {
        // The smaller bound always comes first, so (9, 3) and (3, 9) both print 3 before 9.
        return if (start > end) StringDecoder.decode("") + end + StringDecoder.decode("") + start + StringDecoder.decode("") else StringDecoder.decode("") + start + StringDecoder.decode("") + end + StringDecoder.decode("")
    }

    fun approximateCurve(value: Float): Float {
        val sq = value * value
        // The numerator is value times an even polynomial and the denominator is even, so f(-x) =
        // -f(x) and f(0) = 0.
        return value * ((-35.78f * sq + -250.24f) * sq + 155.0f) / (sq * (-235.7f * sq + -122.14f) + 65.0f)
    }
}
