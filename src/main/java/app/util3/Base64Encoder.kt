/*
 * Bundles UTF-8 Base64 encoding, float parsing with a fallback, and a fixed-interval bounds check.
 */
package app.util3

import android.util.Base64

class Base64Encoder {
    fun encodeBase64(input: String): String {
        val bytes = input.toByteArray(Charsets.UTF_8)
        // Flag 0 is Base64.DEFAULT, so the output wraps long lines and ends with a newline.
        val base64 = Base64.encodeToString(bytes, 0)
        return base64
    }

    fun parseFloatOrDefault(str: String, default: Float): Float {
        var value = default
        try {
            value = str.toFloat()
        } catch (e: Exception) {
        }
        return value
    }

    fun isOutOfRange(value: Double): Boolean {
        return value < 64.35 || value > 210.29
    }
}
