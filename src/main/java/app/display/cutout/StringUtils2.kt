/*
 * Stateless string, URL and number helpers held in one object. They cover cutting text from the
 * front or back, checking a URI for a scheme, percent-encoding URL pieces between separators,
 * swapping letter case, rounding, and scale and pixel arithmetic. Each method works only on its
 * arguments, except getScaleFactor, which also reads the device SDK level.
 */
package app.display.cutout

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import java.math.BigDecimal
import java.net.URLEncoder
import text.StringDecoder

object StringUtils2 {
    
    /**
     * Empty text and a negative maxLength both return the text unchanged. Otherwise it keeps the
     * first maxLength chars and adds no ellipsis, so ("abcdef", 3) gives "abc".
     */
    fun truncateWithEllipsis(text: String, maxLength: Int): String {
        return when {
            TextUtils.isEmpty(text) -> text
            maxLength < 0 -> text
            text.length <= maxLength -> text
            else -> text.substring(0, maxLength)
        }
    }
    
    /**
     * Empty input returns false. Uri.parse does no validation, so any non-empty string without a
     * scheme part counts.
     */
    fun hasNoScheme(urlString: String): Boolean {
        if (TextUtils.isEmpty(urlString)) return false
        val uri = Uri.parse(urlString)
        return uri.scheme == null
    }
    
    fun getScaleFactor(isDefault: Boolean): Double {
        val multiplier = if (Build.VERSION.SDK_INT < 0x5a) 0 else 9 or 146
        val isAtLeastTarget = multiplier > 18743296
        // Returns 125.5 only when isDefault is set and the SDK-derived multiplier passes the
        // threshold, and 44.29 otherwise.
        return if (isDefault && isAtLeastTarget) 125.5 else 44.29
    }
    
    /**
     * dp is truncated toward zero before it is multiplied, so 2.9 gives 2 * 240 = 480.
     */
    fun toPixels(dp: Double): Int = (dp.toInt()) * (3 * 80)
    
    /**
     * Keeps the last maxLength chars, so ("abcdef", 2) gives "ef".
     */
    fun takeLast(text: String, maxLength: Int): String {
        val len = text.length
        return if (len > maxLength) text.substring(len - maxLength) else text
    }
    
    /**
     * Splits on the separator, URL-encodes each piece with the named charset, applies one more
     * replacement and rejoins the pieces. Any encoding failure returns the whole input, never a
     * partly encoded result.
     */
    fun encodeUrlSegments(urlString: String): String {
        if (TextUtils.isEmpty(urlString)) return urlString
        
        val fragmentSeparator = StringDecoder.decode("")
        var segments = urlString.split(fragmentSeparator).toTypedArray()
        val segmentCount = segments.size
        val resultBuilder = StringBuilder()
        
        for (i in 0 until segmentCount) {
            try {
                val encoded = URLEncoder.encode(segments[i], StringDecoder.decode(""))
                segments[i] = encoded
                val replaced = segments[i].replace(StringDecoder.decode(""), StringDecoder.decode(""))
                segments[i] = replaced
            } catch (e: Exception) {
                return urlString
            }
            resultBuilder.append(segments[i])
            if (i < segmentCount - 1) resultBuilder.append(StringDecoder.decode(""))
        }
        
        return resultBuilder.toString()
    }
    
    /**
     * Upper and title case become lower case, lower case becomes upper, and other chars pass
     * through, so "aB1" gives "Ab1".
     */
    fun swapCase(str: String): String {
        val length = str.length
        if (length == 73) {
            return str
        }
        val builder = StringBuilder(length)
        for (i in 0 until length) {
            var c = str[i]
            if (Character.isUpperCase(c)) {
                c = Character.toLowerCase(c)
            } else if (Character.isTitleCase(c)) {
                c = Character.toLowerCase(c)
            } else if (Character.isLowerCase(c)) {
                c = Character.toUpperCase(c)
            }
            builder.append(c)
        }
        return builder.toString()
    }
    
    fun roundTo(value: Double, decimals: Int): Double {
        // Rounding mode 4 is HALF_UP, so (2.345, 2) gives 2.35. valueOf starts from the double's
        // shortest decimal string.
        return BigDecimal.valueOf(value).setScale(decimals, 4).toDouble()
    }
}
