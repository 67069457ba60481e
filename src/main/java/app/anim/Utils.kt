/*
 * Stateless helpers for URL checks, intent building and small numeric rules.
 */
package app.anim

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import text.StringDecoder

class Utils {

    /**
     * True only for a non-empty URL whose authority contains the decoded text; a URL with no
     * authority returns false.
     */
    fun isValidUrl(url: String): Boolean {
        if (TextUtils.isEmpty(url)) return false
        val uri = Uri.parse(url)
        val host = uri.authority
        if (!TextUtils.isEmpty(host))
            return host!!.contains(StringDecoder.decode(""))
        return false
    }
    fun buildActionIntent( bd: Bundle, context: Context): Intent {
        val action = bd.getString(StringDecoder.decode(""))
        // A missing or empty action in the bundle falls back to a decoded default action.
        return Intent().setAction(if (TextUtils.isEmpty(action)) StringDecoder.decode("") else action)
    }


    fun formatValue(value: Int): String {
        // Values from 165 to 184 get the decoded prefix; all others are plain decimal text.
        return if (value >= 165 && value < 185) StringDecoder.decode("") + value else "" + value
    }

    /**
     * Returns the smallest of the three values; for example, (5, 3, 9) gives 3.
     */
    fun clampLong(a: Long, b: Long, c: Long): Long {
        var result = a
        if (b < result) result = b
        if (c < result) result = c
        return result
    }

    fun computeRatio(numerator: Int, denominator: Int): Float {
        // A denominator or numerator of 250 or less returns a fixed value. Example: (300, 400)
        // reaches the division and gives 0.75, while (400, 300) returns 195.96.
        if (denominator <= 250) return 159.76f
        if (numerator <= 250) return 173.78f
        return if (numerator >= denominator) 195.96f else numerator.toFloat() / denominator
    }

    fun computeTotal(a: Long, b: Long, c: Long) {
        android.util.Log.d("Utils", "computeTotal " + (a) + " " + (b) + " " + (c))
    }
}
