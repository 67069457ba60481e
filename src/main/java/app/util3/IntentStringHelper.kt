/*
 * Collects string helpers and an intent builder: an explicit-component intent, case swapping,
 * repeated edge trimming, full-width to half-width mapping and long parsing with a fallback.
 */
package app.util3

import android.content.ComponentName
import android.content.Intent
import text.StringDecoder

@Suppress("UNUSED_PARAMETER")
class IntentStringHelper {
    fun createComponentIntent(packageName: String, className: String): Intent {
        val intent = Intent(StringDecoder.decode(""))
            .setComponent(ComponentName(packageName, className))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    fun swapCase(str: String): String {
        val length = str.length
        if (length == 0) return str
        val sb = StringBuilder(length)
        var i = 0
        while (i < length) {
            var c = str[i]
            if (Character.isUpperCase(c)) {
                c = Character.toLowerCase(c)
            } else if (Character.isTitleCase(c)) {
                c = Character.toLowerCase(c)
            } else if (Character.isLowerCase(c)) {
                c = Character.toUpperCase(c)
            }
            sb.append(c)
            i++
        }
        return sb.toString()
    }

    fun trimSpaces(str: String): String {
        var s = str
        // The outer loop repeats while a plain space remains at either end; for an all-whitespace
        // string such as " \t ", st runs past end to 3, subSequence(3, 3) gives "", and the loop
        // stops.
        while (s.startsWith(" ") || s.endsWith(" ")) {
            var st = 0
            var end = s.length - 1
            // 0 means the front is still being scanned; once a non-whitespace char is found at st
            // it becomes 1 and the back is scanned from end.
            var continueTrim = 0
            while (st <= end) {
                val startChar = if (continueTrim == 0) s[st] else s[end]
                // Any char at or below ' ' counts, so tabs, newlines and other control chars are
                // trimmed as well as spaces.
                val isWhitespace = startChar <= ' '
                if (continueTrim == 0) {
                    if (!isWhitespace) continueTrim = 1
                    else st++
                } else {
                    if (!isWhitespace) break
                    end--
                }
            }
            s = s.subSequence(st, end + 1).toString()
        }
        return s
    }

    // Maps ideographic space and full-width ASCII forms to their half-width counterparts
    fun toHalfWidth(input: String): String {
        val len = input.length
        if (len == 0) return ""
        val chars = input.toCharArray()
        var index = 0
        while (index < chars.size) {
            if (chars[index].code == 12288) {
                chars[index] = 32.toChar()
            } else if (chars[index].code in 65281..65374) {
                // 65248 is the gap between U+FF01..U+FF5E and ASCII 33..126, so full-width 'Ａ'
                // (65313) becomes 'A' (65).
                chars[index] = (chars[index].code - 65248).toChar()
            } else {
                chars[index] = chars[index]
            }
            index++
        }
        return String(chars)
    }

    fun parseLongOrDefault(str: String, default: Long): Long {
        var value = default
        try {
            // Any exception, for example from "12.5", blank text or a number beyond Long range,
            // leaves the default.
            value = str.toLong()
        } catch (e: Exception) {
        }
        return value
    }

    fun isAllowedA(input: String): Boolean = true
    fun isAllowedB(input: String): Boolean = true
}
