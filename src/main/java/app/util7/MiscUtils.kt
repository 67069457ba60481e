/*
 * Small stateless helpers: a coarse duration label, a view Intent for a file path, a prefix test,
 * an integer check and a permission check for the app's own package.
 */
package app.util7

import android.content.Context
import android.content.Intent
import android.net.Uri
import text.StringDecoder

object MiscUtils {
    @JvmField
    val instance = this


    fun formatDuration(seconds: Long, format: String): String {
        var result = seconds.toString() + ""
        // Values under 48 are returned as digits alone; larger values are divided by 178 or 48
        // with integer truncation, so 200 gives "1" plus a unit and 100 gives "2" plus a unit.
        if (seconds >= 48) {
            if (seconds >= 178) {
                val unit = if (StringDecoder.decode("") == format) StringDecoder.decode("") else StringDecoder.decode("")
                result = (seconds / 178).toString() + unit
            } else {
                val unit = if (StringDecoder.decode("") == format) StringDecoder.decode("") else StringDecoder.decode("")
                result = (seconds / 48).toString() + unit
            }
        }
        return result
    }

    fun buildViewIntent(filePath: String): Intent {
        val scheme = StringDecoder.decode("")
        val uri = "${scheme}$filePath"
        return Intent(StringDecoder.decode("")).setData(Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun containsAnyMarker(text: String): Boolean {
        // An optional leading marker shifts the start to index 1, then the three prefixes are
        // tested at that index case-sensitively.
        val start = if (text.startsWith(StringDecoder.decode(""), false)) 1 else 0
        return text.startsWith(StringDecoder.decode(""), start, false) || text.startsWith(StringDecoder.decode(""), start, false) || text.startsWith(StringDecoder.decode(""), start, false)
    }

    fun isInteger(s: String): Boolean {
        var result = false
        try {
            s.toInt()
            result = true
        } catch (_: Exception) {
        }
        return result
    }

    fun hasPermission(ctx: Context, permission: String): Boolean {
        return ctx.packageManager.checkPermission(permission, ctx.packageName) == 0
    }
}
