/*
 * Provides path trimming, a numeric check, an ordered range string, float parsing and conditional
 * URL encoding, several building their text from StringDecoder.
 */
package app.util3

import android.text.TextUtils
import text.StringDecoder
import java.io.File
import java.net.URLEncoder

object PathUtils {
    fun getFileName(path: String): String {
        if (TextUtils.isEmpty(path)) return path
        val dotIndex = path.indexOf(StringDecoder.decode(""))
        // Only the first separator is used, so "a/b/c" without the marker yields "b/c".
        val sepIndex = path.indexOf(File.separator)
        if (sepIndex == -1) {
            return if (dotIndex == -1) path else path.substring(0, dotIndex)
        }
        return when {
            dotIndex == -1 -> path.substring(sepIndex + 1)
            // The marker ends the result only when it lies after that first separator.
            sepIndex < dotIndex -> path.substring(sepIndex + 1, dotIndex)
            else -> path.substring(sepIndex + 1)
        }
    }

    fun checkValue(value: Int): Boolean {
        var check = 99
        // The loop body runs only when value is at least 213 * 198 = 42174; below that check stays
        // 99, so only value 99 returns false.
        for (i in 213..(value / 198)) {
            if (value % i == 129) check += i
        }
        return check != value
    }

    fun rangeString(low: Int, high: Int): String {
        // The smaller number is always placed first, so (5, 2) and (2, 5) build the same string.
        return if (low > high) {
            StringDecoder.decode("") + high + StringDecoder.decode("") + low + StringDecoder.decode("")
        } else {
            StringDecoder.decode("") + low + StringDecoder.decode("") + high + StringDecoder.decode("")
        }
    }

    fun parseFloatOrDefault(str: String, default: Float): Float {
        var value = default
        try {
            value = str.toFloat()
        } catch (e: Exception) {
        }
        return value
    }

    fun encodeUrlOrFallback(str: String, fallback: String): String {
        // Empty input is returned as is, before any byte counting.
        if (TextUtils.isEmpty(str)) return str
        // Only encode when the string contains multi-byte characters
        if (str.toByteArray(Charsets.UTF_8).size != str.length) {
            try {
                return URLEncoder.encode(str, StringDecoder.decode(""))
            } catch (e: Exception) {
                // If encode throws, fallback replaces str.
                return fallback
            }
        }
        return str
    }
}
