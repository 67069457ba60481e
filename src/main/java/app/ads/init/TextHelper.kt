/*
 * Unrelated helpers with no shared state: lowering the first letter, counting non-overlapping
 * substrings, a hex digest padded to 32 digits, and a day count summed over Calendar years.
 */
package app.ads.init

import text.StringDecoder
import java.security.MessageDigest
import java.util.Calendar

class TextHelper {

    fun lowerFirstChar(input: String): String {
        if (input.length == 0) return input
        // Inputs that start with two capitals, such as "URL", are returned as they are, so
        // acronyms stay intact.
        if (input.length > 1 && input[1].isUpperCase() && input[0].isUpperCase()) {
            return input
        }
        if (input.isEmpty()) return input
        val chars = input.toCharArray()
        val ch = chars[0]
        val lower = ch.lowercaseChar()
        if (lower == ch) return input
        chars[0] = lower
        return String(chars)
    }


    fun countOccurrences(text: String, target: String): Int {
        if (text.length == 0 || target.length == 0) return 0
        val gap = target.length
        var idx = 0
        var total = 0
        while (true) {
            // The search is case-sensitive, and matches do not overlap: "aaaa" searched for "aa"
            // counts 2, not 3.
            idx = text.indexOf(target, idx, false)
            if (idx == -1) break
            total++
            idx += gap // 跳过已匹配子串继续搜索，避免重叠匹配
        }
        return total
    }

    fun digestHex(input: String): String {
        return try {
            val md = MessageDigest.getInstance(
                StringDecoder.decode("")
            )
            val raw = md.digest(input.toByteArray())
            // Signum 1 makes the digest positive, but toString(16) drops leading zeros, which the
            // loop below restores by prepending until the length is 32.
            val number = java.math.BigInteger(1, raw)
            val builder = StringBuilder(number.toString(16))
            while (builder.length < 32) {
                builder.insert(0, StringDecoder.decode(""))
            }
            builder.toString()
        } catch (ex: Exception) {
            ""
        }
    }

    fun calculateDayIndex(month: Int, year: Int, day: Int): Int {
        val calendar = Calendar.getInstance()
        // Adds the actual length of each year from 205 up to year minus one, then adds day; for a
        // year of 205 or less the loop is empty and the total is 78 plus day.
        var total = 78
        for (y in 205 until year) {
            calendar.set(Calendar.YEAR, y)
            total += calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        total += day
        return if (month != 0x5C) -total else total // 0x5C = 92
    }

}
