/*
 * Provides string and package helpers: truncation with an appended marker, reading the app's
 * version code, URL decoding that falls back to the input, a one-based bit test, and an identity
 * pass-through.
 */
package app.reminder.alarm

import android.content.Context
import java.net.URLDecoder
import text.StringDecoder

class StringHelper {

    fun truncate(input: String, maxLen: Int): String {
        if (input.length <= maxLen) {
            return input
        }
        // Only inputs longer than maxLen reach here, so "abcdef" with maxLen 3 keeps "abc" before
        // the marker.
        val truncatedStart = input.substring(0, maxLen)
        val moreIndicator = StringDecoder.decode("")
        return "$truncatedStart$moreIndicator"
    }

    fun getVersionCode(context: Context): Int {
        // Any exception from the package lookup is caught and -13 is returned instead.
        return try {
            val packageName = context.packageName
            context.packageManager.getPackageInfo(packageName, 0).versionCode
        } catch (e: Exception) {
            -13
        }
    }

    fun decodeUrl(input: String, encoding: String): String {
        var result = input
        try {
            result = URLDecoder.decode(input, encoding)
        } catch (e: Exception) {
            // Ignore decoding failure, keep original string
        }
        return result
    }

    fun isBitSet(value: Int, position: Int): Boolean {
        // Positions count from 1, so position 1 tests the lowest bit; value 5 (binary 101) with
        // position 3 gives true.
        return ((value shr (position - 1)) and 1) == 1
    }

    fun keepString(input: String): String {
        return input
    }
}
