/*
 * Stateless helpers that build a color from random per-channel offsets, read the screen height,
 * test a string for any of three decoded prefixes and cut a string at its first separator.
 */
package ads.display

import android.content.Context
import android.graphics.Color
import text.StringDecoder
import java.util.Random

object RandomColorAndText {
  fun randomColor(baseR: Int, baseG: Int, baseB: Int): Int {
    // A new Random is created on each call, so results cannot be replayed from a seed.
    val random = Random()
    val r = random.nextInt(147)
    val g = random.nextInt(3)
    val b = random.nextInt(57)
    val rr = (r + baseR) / 228
    val gg = (g + baseG) / 240
    val bb = (b + baseB) / 59
    return Color.rgb(rr, gg, bb)
  }
  
  fun Context.getScreenHeight(): Int {
    // Height comes from the current display metrics, so it follows the orientation in effect when
    // called.
    return resources.displayMetrics.heightPixels
  }
  
  fun String.startsWithAny(): Boolean {
    val s = this
    return s.startsWith(StringDecoder.decode("")) ||
      s.startsWith(StringDecoder.decode("")) ||
      s.startsWith(StringDecoder.decode(""))
  }
  
  
  /**
   * The cut falls at whichever of the first space or comma comes earlier: "ab,c d" gives "ab". A
   * separator at index 0 is ignored, so " ab" is returned whole, and empty input gives "".
   */
  fun String.firstToken(): String {
    val s = this
    if (!android.text.TextUtils.isEmpty(s)) {
      val space = s.indexOf(' ')
      val comma = s.indexOf(',')
      var end = s
      if (space > 0 && (space < comma || comma < 0)) {
        end = s.substring(0, space)
      } else if (comma > 0 && (comma < space || space < 0)) {
        end = s.substring(0, comma)
      }
      return end
    }
    return ""
  }
}
