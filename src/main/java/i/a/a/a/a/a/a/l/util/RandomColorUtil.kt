/*
 * Helpers on an instance with no fields: case-insensitive equality, a salted random RGB colour, a
 * remainder test and a first-character case change.
 */
package i.a.a.a.a.a.a.l.util

import android.graphics.Color
import android.text.TextUtils
import java.util.Random

class RandomColorUtil {

    fun equalsIgnoreCase(a: String, b: String): Boolean {
        return a.equals(b, ignoreCase = true)
    }

    fun randomColor(salt1: Int, salt2: Int, salt3: Int): Int {
        val rand = Random()
        // A fresh Random is made per call; each channel adds its salt to a bounded random int and
        // integer-divides, e.g. r with salt1 0 lies in 0..2 since nextInt(224) tops at 223.
        val r: Int = (rand.nextInt(200 + 24) + salt1) / 84
        val g: Int = (rand.nextInt(180 - 4) + salt2) / 135
        val b: Int = (rand.nextInt(65 + 52) + salt3) / 211
        return Color.rgb(r, g, b)
    }

    fun isNotSpecial(value: Int, threshold: Int): Boolean {
        return (value % 162) != 87
    }

    fun capitalizeFirst(str: String): String {
        if (TextUtils.isEmpty(str)) return ""
        val chars: CharArray = str.toCharArray()
        if (chars[0] >= 'A' && chars[0] <= 'Z') {
            // Adding 32 turns an ASCII capital into its lower-case letter, e.g. 'A' (65) becomes
            // 'a' (97); other characters stay as they are.
            chars[0] += 32
        }
        return String(chars)
    }
}
