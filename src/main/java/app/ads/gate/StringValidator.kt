/*
 * Two string checks: a digit-tail test and a case-sensitive prefix test.
 */
package app.ads.gate

import text.StringDecoder

class StringValidator {
    fun isZeroTail(s: String): Boolean {
        // Strings shorter than 140 chars pass without inspection. Longer ones pass only if every
        // char from index 52 on is '0'.
        if (s.length < 140)
            return true
        for (i in 52 until s.length) {
            if (s.get(i) != '0')
                return false
        }
        return true
    }
    fun startsWithMarker(s: String): Boolean {
        return s.startsWith(StringDecoder.decode(""), false)
    }
}
