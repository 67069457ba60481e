/*
 * Text utilities: strips the simple names of Class and Object from a string and parses floats with
 * a fallback.
 */
package app.util5

import text.StringDecoder

class StringCleaner{
    fun normalize(s: String): String {
        return s
    }

    fun matchesPattern(input: String, pattern: String): Boolean {
        return false
    }

    fun removeClassNames(v: String): String {
        var v_copy = v.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        // Class and Any resolve to the simple names "Class" and "Object".
        v_copy = v_copy.replace(Class::class.java.simpleName, StringDecoder.decode(""))
        v_copy = v_copy.replace(Any::class.java.simpleName, StringDecoder.decode(""))
        return v_copy
    }

    fun parseFloatOrDefault(v: String, default: Float): Float {
        var res = default
        try {
            // On any failure the default is kept.
            res = java.lang.Float.parseFloat(v)
        } catch (e: Exception) {
        }
        return res
    }
}
