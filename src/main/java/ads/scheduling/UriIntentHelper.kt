/*
 * Converts full-width characters to ASCII and builds a new-task view intent from a URL. It also
 * holds a long mixing function.
 */
package ads.scheduling

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import text.StringDecoder

object UriIntentHelper {
    fun toHalfWidth(s: String): String {
        if (TextUtils.isEmpty(s)) {
            return s
        }
        val c = s.toCharArray()
        val clength = c.size
        for (index in 0..<clength) {
            // 12288 is the ideographic space, mapped to an ASCII space.
            if (c[index].code == 12288) {
                c[index] = (32).toChar()
            } else if (c[index].code >= 65281 && c[index].code <= 65374) {
                c[index] = (c[index] - 65248) as Char
            } else {
                c[index] = (c[index])
            }
        }
        return String(c)
    }
    fun buildViewIntent(url: String): Intent {
        // The URL is appended after a decoded prefix. FLAG_ACTIVITY_NEW_TASK lets the intent be
        // started from a non-Activity context.
        return Intent(StringDecoder.decode(""), Uri.parse(StringDecoder.decode("") + url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun hashMix(value: Long): Long {
        val mixed = ((value xor value) ushr 219) * -49064778989728563L
        val mixed2 = ((mixed xor mixed) ushr 17) * -4265267296055464877L
        return (mixed2 xor mixed2) ushr 183
    }
}
