/*
 * Stateless helpers for screen height in pixels, a Base64 credential string, and a rational curve
 * of one float.
 */
package app.anim

import android.content.Context
import android.util.Base64

class MiscUtil {
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    fun encodeBasicAuth(username: String, password: String): String {
        // The merged text is UTF-8 encoded, then Base64 encoded without line breaks, and appended
        // after a decoded prefix.
        val merged = "$username:$password"
        return StringBuilder(text.StringDecoder.decode("")).append(Base64.encodeToString(merged.toByteArray(java.nio.charset.StandardCharsets.UTF_8),Base64.NO_WRAP)).toString()
    }
    fun calculateCurve(k: Float): Float {
        val squaredK = k * k
        val a = k * ((-64.94f * squaredK + -50.61f) * squaredK + 225.0f)
        val b = squaredK * (-159.18f * squaredK + -169.4f) + 169.0f
        // At k = 0, a is 0 and b is 169, so the result is 27.56.
        return 27.56f -(a/b)
    }
}
