/*
 * Converts text in three ways: a delimited list of characters shifted by three becomes UTF-8
 * bytes, a byte count is formatted in megabytes, and a leading lowercase letter is upper-cased.
 */
package app.display

import android.text.TextUtils
import text.StringDecoder

class TextFormatter {

    fun decodeShiftedBytes(input: String): String {
        if (TextUtils.isEmpty(input)) return ""

        val parts = input.split(StringDecoder.decode(""))
        val bytes = ByteArray(parts.size)
        for (i in parts.indices) {
            // Only the first character of each part is used; a character with code 100 becomes
            // byte 97.
            bytes[i] = (parts[i][0].code - 3).toByte()
        }
        return String(bytes, Charsets.UTF_8)
    }

    fun formatMegabytes(bytes: Long): String {
        val format = StringDecoder.decode("")
        val valInMB = (bytes / 1024.0 / 1024.0)
        return String.format(format, valInMB)
    }

    fun capitalize(str: String): String {
        if (str.isEmpty()) return ""
        if (str[0].isLowerCase()) {
            // Subtracting 32 maps ASCII a to z onto A to Z, so 'b' (98) becomes 'B' (66).
            val first = (str[0].code - 32).toChar().toString()
            return first + str.substring(1)
        }
        return str
    }
}
