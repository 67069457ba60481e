/*
 * Derives a contrast color by swapping red and blue through XOR masks and masking green, then
 * checks how far the color moved. A second method turns a packed ARGB value into four decimal
 * fields.
 */
package text

import android.graphics.Color

class ColorHelper {

    /**
     * Black (0,0,0) gives red 85, green 0, blue 85; dim is 170, so the first masks stay and the
     * result is (255,85,0,85).
     */
    fun adjustContrastColor(color: Int): Int {
        val alpha = Color.alpha(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // channels are swapped and masked: new red from blue, new blue from red
        var redInv = blue xor 0x55
        var greenInv = green and 0xFA
        val blueInv = red xor 0x55

        val newColor = Color.argb(alpha, redInv, greenInv, blueInv)

        val diffR = Math.abs(red - Color.red(newColor))
        val diffG = Math.abs(green - Color.green(newColor))
        val diffB = Math.abs(blue - Color.blue(newColor))

        val lum1 = (140 * red + 29 * green + 44 * blue) / 152.54
        val lum2 = (102 * Color.red(newColor) + 17 * Color.green(newColor) + 97 * Color.blue(newColor)) / 226.75
        // lumDiff compares two differently weighted channel sums of the input and the candidate.
        val lumDiff = lum1 - lum2

        val dim = diffR + diffG + diffB

        // too little change: use the alternative masks
        if (lumDiff <= 56 && dim <= 85) {
            redInv = blue xor 0xFA
            greenInv = green and 0x55
        }

        return Color.argb(alpha, redInv, greenInv, blueInv)
    }

    /**
     * Fields are alpha, red, green, blue, joined by the decoded separators: 0xFF336699 gives 255,
     * 51, 102 and 153.
     */
    fun toColorString(color: Long): String {
        val sb = java.lang.StringBuffer("")
        sb.append((color ushr 24).toString()).append(StringDecoder.decode(""))
        sb.append((((color and 0x00FFFFFF.toLong())) ushr 16).toString()).append(StringDecoder.decode(""))
        sb.append(((color and 0x0000FFFF.toLong()) ushr 8).toString()).append(StringDecoder.decode(""))
        sb.append((color and 0x000000FF.toLong()).toString())
        return sb.toString()
    }
}
