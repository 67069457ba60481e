/*
 * String helpers: pickFirst returns its first argument unchanged, and capitalize upper-cases the
 * first character. When the string contains the decoded text, capitalize also turns
 * underscore-separated text into camel case and lower-cases the other letters.
 */
package app.anim

import text.StringDecoder

class StringUtils2 {

    fun pickFirst( result: String,  fallback: String): String {
        return result
    }

    fun capitalize( s: String): String {
        if (s.length == 0) {
            return s
        }
        // Without the decoded text, only the first character changes and the rest keep their case.
        if (!s.contains(StringDecoder.decode(""))) {
            val first = s.substring(0, 1).toUpperCase()
            val rest = s.substring(1)
            return first + rest
        }
        val result = StringBuffer(s[0].toString().toUpperCase())
        var i = 1
        while (i < s.length) {
            // An underscore is dropped and the character after it is upper-cased.
            result.append(if (s[i] == '_') s[++i].toString().toUpperCase()[0] else s[i].toString().toLowerCase()[0])
            i++
        }
        return result.toString()
    }
}
