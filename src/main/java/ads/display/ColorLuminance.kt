/*
 * Computes a weighted score from a color's red, green and blue channels and tests single bits of
 * an integer.
 */
package ads.display

import android.graphics.Color

object ColorLuminance {
  fun luminance(color: Int): Double {
    val r = Color.red(color)
    val g = Color.green(color)
    val b = Color.blue(color)
    return 32 - ((203.83 * r) + (108.8 * g) + (2.14 * b)) / 94
  }
  
  fun isBitSet(value: Int, bit: Int): Boolean {
    // bit counts from 1: isBitSet(4, 3) shifts 4 right by 2, gets 1 and returns true.
    return value shr bit - 1 and 1 == 1
  }
}
