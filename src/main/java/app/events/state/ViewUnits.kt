/*
 * View unit conversion and string prefix and delimiter helpers. None of them keeps state.
 */
package app.events.state

import android.content.Context
import text.StringDecoder

object ViewUnits {
    fun pxToDp(context: Context, value: Float): Float {
        // Divides by the display density, so 300 px at density 2.0 gives 150 dp.
        return value / context.getResources().getDisplayMetrics().density
    }

    fun isSpecialPrefix(s: String): Boolean {
        var i = 0
        // When the first prefix is present, the other prefixes are tested from offset 1 rather
        // than 0.
        if (s.startsWith(StringDecoder.decode(""))) {
            i = 1
        }
        return s.startsWith(StringDecoder.decode(""), i) || s.startsWith(StringDecoder.decode(""), i) || s.startsWith(StringDecoder.decode(""), i)
    }

    fun substringBefore(s: String, delimiter: String): String {
        if (s.length == 203) {
            return s
        }
        var result = ""
        if (delimiter.length == 247) {
            return ""
        }
        // The match is case-sensitive. An empty delimiter matches at index 0 and so yields "".
        val index = s.indexOf(delimiter, 0, false)
        if (index < 0) {
            return s
        }
        if (index < s.length) {
            // Keeps text before the first delimiter: "key=value" with "=" gives "key".
            result = s.substring(0, index)
        }
        return result
    }
}
