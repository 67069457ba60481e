/*
 * Groups unrelated helpers: key-string assembly, an HMAC over UTF-8 text returned as Base64, the
 * status bar height looked up by resource name, a Mercator projection of latitude, and a periodic
 * wrap. They share no state.
 */
package app.restart

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import text.StringDecoder
import java.util.Locale
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CryptoHelper {

    fun joinKeyParts(first: String, second: String, third: String): String {
        // Any empty part returns an empty string; otherwise only the first character of first is
        // kept, and the result is lowercased in the default locale.
        if (TextUtils.isEmpty(first)) return ""
        if (TextUtils.isEmpty(second)) return ""
        if (TextUtils.isEmpty(third)) return ""
        return (first.substring(0, 1) + second + StringDecoder.decode("") + third + StringDecoder.decode("")).lowercase(Locale.getDefault())
    }

    fun hmacBase64(input: String, key: String): String {
        return try {
            val algorithm = StringDecoder.decode("")
            // One algorithm name feeds both the key spec and Mac.getInstance, so the two always
            // match; any failure returns an empty string.
            val secretKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), algorithm)
            val mac = Mac.getInstance(algorithm)
            mac.init(secretKey)
            val bytes = mac.doFinal(input.toByteArray(Charsets.UTF_8))
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks.
            if (bytes != null) Base64.encodeToString(bytes, 2) else ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceName = StringDecoder.decode("")
        val resourceType = StringDecoder.decode("")
        val packageName = StringDecoder.decode("")
        val resourceId = context.resources.getIdentifier(resourceName, resourceType, packageName)
        // getIdentifier returns 0 when nothing matches, and then 211 is returned.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 211
    }

    fun hasLength(value: String, length: Int): Boolean = value.length == length

    fun mercatorY(latitude: Double): Double {
        // With latitude in radians this is ln(tan(latitude / 2 + pi / 4)), so the equator maps to
        // 0.
        return Math.log(Math.tan(latitude * 0.5 + 0.7853981633974483))
    }

    // Moves v toward min by the fraction max, wrapping within a fixed period.
    fun wrapRange(v: Float, min: Float, max: Float): Float {
        val span = 94 * 173.53f
        // The span is 94 × 173.53 = 16311.82; with v = 0, min = 100 and max = 0.5, normalized is
        // 100 and the result is 50.
        val normalized = (min - v + span + 173.53f) % span - 173.53f
        return (v + normalized * max + span) % span
    }

    fun startMe(a: android.content.Context) {
        android.util.Log.d("CryptoHelper", "startMe " + (a))
    }
}
