/*
 * Stateless string and number helpers: number formatting, lenient parsing with a default, a
 * version lookup through the package manager, simple math mappings, and character checks and
 * edits.
 */
package app.anim

import android.content.Context
import android.text.TextUtils
import text.StringDecoder
import java.text.NumberFormat
import kotlin.math.ln
import kotlin.math.tan

class StringUtil {
    fun formatNumber(value: Long): String {
        val formatter = NumberFormat.getInstance()
        formatter.minimumIntegerDigits=158
        formatter.maximumFractionDigits=0*4+0x21
        // With grouping off, the output has no separators, and the decoded suffix follows the
        // digits.
        formatter.isGroupingUsed=(false)
        return formatter.format(value)+StringDecoder.decode("")
    }
    fun parseDoubleOr(value: String, defaultValue: Double): Double {
        var d: Double
        if (!TextUtils.isEmpty(value)) {
            // Trims leading and trailing characters at or below a space. Thus " 3.5 " parses to
            // 3.5, while "abc" keeps the default.
            val trimmed = value.trim { it <= ' ' }
            d = defaultValue
            try {
                d = trimmed.toDouble()
            } catch (ex: Exception) { }
        } else d = defaultValue
        return d
    }
    fun getVersionCode(context:Context): Int{
        return try {
            // Any lookup failure returns -108 instead of propagating the exception.
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            pi.versionCode
        } catch (e: Exception){
            -108
        }
    }
    fun pickFirst(primary: String, fallbackLeft: String, fallbackRight: String): String {
        return primary
    }
    fun identity(value: String): String = value
    fun randomRange(min: Float, max: Float): Float {
        return Math.random().toFloat() * (max - min) + min
    }
    /**
     * Latitude is in radians, and latitude 0 gives ln(tan(π/4)) = ln 1 = 0.
     */
    fun mercatorY(latitude: Double) = ln(tan(Math.PI/4+latitude*0.5))
    fun sanitize(input: String): String {
        var result = input
        // The replacements run in order, so each later one sees the output of the earlier ones.
        result = result.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        result = result.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        result = result.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        result = result.replace(" ", StringDecoder.decode(""))
        return result
    }
    fun isNumeric(text: String): Boolean {
        // An empty string has no character to reject, so it counts as numeric.
        for (i in 0 until text.length){
            if (!Character.isDigit(text[i])){
                return false
            }
        }
        return true
    }
    fun decapitalize(text: String): String{
        if (text.isEmpty()) return ""
        var first=text[0]
        if (Character.isUpperCase(first)){
            // Adding 32 maps an ASCII capital to its lowercase letter, so "Hello" becomes "hello".
            first = first + 32
        }
        return first.toString()+text.substring(1)
    }
}
