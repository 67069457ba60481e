/*
 * Text and unit helpers: camel-casing, URL encoding with a fallback, length sums and dp-to-pixel
 * conversion.
 */
package app.util.codec

import android.content.Context
import android.util.TypedValue
import java.net.URLEncoder

object DimenHelper {

    fun toCamelCase(text: String): String {
        // Runs of separators give empty parts, which are dropped: "Big__top bar" gives
        // "bigTopBar", and an empty text gives "".
        val parts = text.split(' ', '_', '-').filter { it.isNotEmpty() }
        return parts.mapIndexed { i, p -> if (i == 0) p.lowercase() else p.lowercase().replaceFirstChar { it.uppercase() } }
            .joinToString("")
    }

    fun urlEncode(text: String, encoding: String): String {
        return try {
            URLEncoder.encode(text, encoding)
        } catch (e: Exception) {
            text
        }
    }

    /**
     * Adds the text's length to length: (3, "ab") gives "5".
     */
    fun lengthPlusChar(length: Int, text: String): String = (length + text.length).toString()

    /**
     * dp times the screen density: 16 dp at density 2 gives 32 px.
     */
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
