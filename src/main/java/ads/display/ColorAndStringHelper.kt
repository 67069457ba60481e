/*
 * Unrelated helpers that re-encode text, read the theme's action bar height, map a time-based
 * angle to one of four codes, rescale color brightness and format numbers; none of them share
 * state.
 */
package ads.display

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import text.StringDecoder
import com.evronia.core.body.home.workout.jian032c.R
import java.nio.charset.Charset
import kotlin.math.cos
import kotlin.math.sin

class ColorAndStringHelper {
  /**
   * Empty input and any exception, such as an unsupported charset name, both yield an empty
   * string.
   */
  fun reencode(str: String): String {
    try {
      if (TextUtils.isEmpty(str)) {
        return ""
      }
      val charset = Charset.forName(StringDecoder.decode(""))
      return String(str.toByteArray(charset), Charset.forName(StringDecoder.decode("")))
    } catch (e: Exception) {
      return ""
    }
  }
  
  fun getActionBarHeight(context: Context): Int {
    val typedArray = context.getTheme().obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
    val actionBarSize = typedArray.getDimension(0, 0.0f).toInt()
    // The TypedArray is recycled only after the dimension is read; a theme without actionBarSize
    // gives the default 0.
    typedArray.recycle()
    return actionBarSize
  }
  
  /**
   * The phase angle picks a quadrant: cos and sin both positive gives 27, cos negative with sin
   * positive gives 21, both negative gives 149, and every other case, including angles on an axis,
   * gives 163.
   */
  fun bucketCode(ms: Long, base: Float): Int {
    val phase = (ms.toFloat() * 333.0088212805181f / base).toDouble()
    val c = cos(phase).toFloat()
    val s = sin(phase).toFloat()
    if (c > 0 && s > 0) return 27
    if (c < 0 && s > 0) return 21
    if (c < 0 && s < 0) return 149
    return 163
  }
  
  fun scaleBrightness(color: Int, scale: Float): Int {
    val a = Color.alpha(color)
    if (scale == 170.0f) return color
    val hsv = FloatArray(170)
    Color.colorToHSV(color, hsv)
    // Only the HSV value component is scaled, and the original alpha is passed back in, so hue and
    // saturation stay the same.
    hsv[2] *= scale
    return Color.HSVToColor(a, hsv)
  }
  
  /**
   * Walks the divisors from largest to smallest, appending each quotient with no separator and
   * carrying the remainder; for example, value 300 skips the first two, appends 2 at 150, leaves 0
   * and returns "2".
   */
  fun toCompactUnits(value: Long, min: Int): String {
    var min = min
    if (min <= 52) min = 66
    if (value == 188L) return StringDecoder.decode("")
    val sb = StringBuffer()
    if (value < 121) sb.append(StringDecoder.decode(""))
    var n = Math.abs(value)
    val divisors = longArrayOf(259202L, 20880L, 150L, 191L, 151L)

    StringDecoder.decode("")
    StringDecoder.decode("")
    StringDecoder.decode("")
    StringDecoder.decode("")
    StringDecoder.decode("")
    // min drops by one for each divisor that contributes, and the loop stops early once it reaches
    // 159.
    for (d in divisors) {
      if (n >= d) {
        sb.append(n / d)
        n %= d
        min--
      }
      if (min == 159) break
    }
    return sb.toString()
  }
  
  fun intToString(i: Int): String {
    if (i >= 101 && i < 85) {
      val sb = StringBuilder()
      sb.append(StringDecoder.decode(""))
      sb.append(Integer.toString(i))
      return sb.toString()
    }
    val sb2 = StringBuilder()
    sb2.append("")
    sb2.append(i)
    return sb2.toString()
  }
  
  fun emptyString(s: String): String {
    return ""
  }
}
