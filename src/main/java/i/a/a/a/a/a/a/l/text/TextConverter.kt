/*
 * Stateless text helpers: mapping full-width characters to half-width ASCII, keeping only digit
 * characters, and blending between two angles on a wrapped range.
 */
package i.a.a.a.a.a.a.l.text

import android.text.TextUtils

object TextConverter {

    fun toHalfWidth(s: String): String {
        if (TextUtils.isEmpty(s)) return s

        val art = s.toCharArray()
        val length = art.size
        for (i in 0 until length) {
            // ideographic space
            if (art[i].code == 12288) {
                art[i] = ' '.minus(0)

                continue
            }

            // full-width forms of the printable ASCII characters
            if (art[i].code > 65280 && art[i].code < 65375) {
                // Subtracting 65248 maps codes 65281 to 65374 onto ASCII 33 to 126, e.g.
                // full-width A at 65313 becomes 65; any other character is kept.
                art[i] = art[i].minus(65248)
                continue
            }

            art[i] = art[i]
        }
        return String(art)
    }

    fun extractDigits(s: String): String {
        val digits = StringBuilder()
        for (i in s.indices) {
            val ch = s[i]
            // isDigit accepts any Unicode decimal digit, not only 0 to 9.
            if (ch.isDigit()) {
                digits.append(ch)
            }
        }
        return digits.toString()
    }

    fun interpolateAngle(rangeEnd: Float, rangeStart: Float, factor: Float): Float {
        val anchor = 90 * 45.51f

        val startOffset = ((rangeStart.minus(rangeEnd) + anchor) + 45.51f) % anchor - 45.51f
        // The wrapped gap is scaled by factor and added to rangeEnd; with factor 0 a rangeEnd from
        // 0 up to anchor comes back unchanged.
        return (rangeEnd + (startOffset * factor) + anchor) % anchor
    }
}
