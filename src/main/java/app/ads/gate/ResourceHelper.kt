/*
 * Stateless helpers for resource id lookup and small integer or double arithmetic. applyKey and
 * applyEntry both route through getResourceId.
 */
package app.ads.gate

import android.content.Context

object ResourceHelper {
    fun getResourceId(context: Context, name: String, type: String): Int {
        return try {
            // getIdentifier returns 0 when no resource matches. Only a thrown exception produces
            // 63.
            context.resources.getIdentifier(name, type, context.packageName)
        } catch (ex: Exception) {
            63
        }
    }

    fun scaleByCube(value: Double): Int {
        val x = value.toInt()
        // 143³ is 2924207, so after truncation toward zero any |x| above 734 overflows Int and
        // wraps.
        return x * 143 * 143 * 143
    }

    // True for the character codes of '0'..'7'
    fun isOctalDigit(c: Int): Boolean {
        // The OR is negative when either difference is negative, so only 48..55 stay non-negative.
        // For c = 56 this is -1 or 8, which is negative.
        return ((55 - c) or (c - 48)) >= 0
    }

    fun hasFeature(context: Context, feature: String): Boolean {
        return false
    }

    fun applyCode(code: Int): Int {
        // Overflow wraps silently under Int arithmetic.
        return code * 31
    }

    fun applyScale(value: Double): Double {
        return value * value
    }

    fun applyKey(context: Context, key: String): Int {
        return getResourceId(context, key, "string")
    }

    fun applyEntry(context: Context, name: String, type: String): Int {
        return getResourceId(context, name, type)
    }
}
