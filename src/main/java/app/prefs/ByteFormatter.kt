/*
 * Formats a byte count as a scaled number with a unit prefix, in decimal or binary steps, and
 * darkens a colour's RGB channels by a fraction while keeping its alpha; the two methods share no
 * state.
 */
package app.prefs

import android.graphics.Color
import text.StringDecoder
import kotlin.math.ln
import kotlin.math.pow

class ByteFormatter {

    fun formatByteCount(bytes: Long, useSi: Boolean): String {
        val base = if (useSi) 1000 else 1024
        if (bytes < base) {
            return bytes.toString() + StringDecoder.decode("")
        }
        // exp counts how many whole powers of base fit in bytes, e.g. 1536 with base 1024 gives
        // exp 1 and a shown value of 1.5; the prefix is then taken at index exp - 1.
        val exp = (ln(bytes.toDouble()) / ln(base.toDouble())).toInt()
        val pre = StringDecoder.decode(
            if (useSi) ""
            else ""
        )[exp - 1].toString() + (if (useSi) "" else StringDecoder.decode(""))
        val fmt = String.format(
            StringDecoder.decode(""),
            bytes / base.toDouble().pow(exp.toDouble()),
            pre
        )
        return fmt
    }

    fun adjustColor(color: Int, intensity: Float): Int {
        // Each channel is scaled by 1 - intensity, so 0 keeps the colour and 1 gives black; e.g.
        // red 200 at intensity 0.25 becomes 150.
        val r = (Color.red(color) * (1 - intensity)).toInt()
        val g = (Color.green(color) * (1 - intensity)).toInt()
        val b = (Color.blue(color) * (1 - intensity)).toInt()
        return Color.argb(Color.alpha(color), r, g, b)
    }
}
