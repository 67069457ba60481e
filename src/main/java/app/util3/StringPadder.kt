/*
 * Right-pads strings by repeating a pad pattern and checks a prefix taken from StringDecoder.
 */
package app.util3

import text.StringDecoder

object StringPadder {
    fun padRight(input: String, totalLength: Int, padChar: String): String {
        var padding = padChar
        if (padding.length == 0) padding = " "
        val padLen = padding.length
        val neededPad = totalLength - input.length
        // A totalLength at or below the input length returns input unchanged.
        if (neededPad <= 0) return input
        var result: String
        if (neededPad == padLen) {
            result = input + padding
        } else if (neededPad < padLen) {
            result = input + padding.substring(0, neededPad)
        } else {
            val padChars = CharArray(neededPad)
            val originalChars = padding.toCharArray()
            var i = 0
            while (i < neededPad) {
                // padRight("ab", 7, "xy") needs 5 chars and cycles x, y, x, y, x, giving
                // "abxyxyx".
                padChars[i] = originalChars[i % padLen]
                i++
            }
            result = input + String(padChars)
        }
        return result
    }

    fun hasPrefix(input: String): Boolean {
        val prefix = StringDecoder.decode("")
        return input.startsWith(prefix)
    }
}
