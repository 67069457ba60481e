/*
 * Digit and emptiness checks, and an ASCII-to-full-width conversion that reverses
 * UriIntentHelper.toHalfWidth.
 */
package app.events.state

object FullWidthText {
    fun isAllDigits(s: String): Boolean {
        // An empty string skips the loop and counts as all digits. Character.isDigit also accepts
        // non-ASCII Unicode digits.
        for (i in s.length - 1 downTo 0) {
            if (!Character.isDigit(s.get(i))) {
                return false
            }
        }
        return true
    }

    fun isEmpty(s: String): Boolean {
        return s.length == 0
    }

    fun toFullWidth(s: String): String {
        if (s.length == 0) {
            return ""
        }
        val charArray = s.toCharArray()
        val length = charArray.size
        for (i in 0..<length) {
            val ch = charArray[i]
            if (charArray[i] == ' ') {
                // ideographic space
                charArray[i] = 12288.toChar()
            } else if ('!' <= ch && ch < '\u007f') {
                charArray[i] = charArray[i] + 65248
            } else {
                charArray[i] = charArray[i]
            }
        }
        return String(charArray)
    }
}
