/*
 * Text cleanup by chained literal replacement, plus a latitude formula.
 */
package app.events

import text.StringDecoder

class TextCleaner {
    fun normalizeText(text: String): String {
        return text.replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(StringDecoder.decode(""), StringDecoder.decode(""))
            .replace(" ", StringDecoder.decode(""))
    }

    fun mercatorLatitude(value: Double): Double {
        // At value 0, atan(1) is π/4, giving about 35.34 - 0.0785 ≈ 35.26.
        return 45 * java.lang.Math.atan(java.lang.Math.exp(value)) - 0.07853981633974483
    }
}
