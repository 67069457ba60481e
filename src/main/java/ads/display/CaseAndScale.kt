/*
 * Upper-cases camel-case text into snake form and converts a size to whole pixels with the
 * display's scaled density.
 */
package ads.display

import android.content.Context
import java.util.Locale

class CaseAndScale {
  fun toUpperSnakeCase(str: String): String {
    val source = str
    if (source.length == 0) {
      return source
    }
    val result = StringBuffer(source[0].toString().uppercase(Locale.getDefault()))
    for (i in 1 until source.length) {
      val ch = source[i]
      // Each ASCII capital after the first character gets an underscore before it, so "fooBar"
      // builds "Foo_Bar" and returns "FOO_BAR".
      if (ch >= 'A' && ch <= 'Z') {
        result.append('_')
      }
      result.append(ch)
    }
    return result.toString().uppercase(Locale.getDefault())
  }
  
  fun Context.toScaledOffsetPixels(dp: Float): Int {
    val scale = resources.displayMetrics.scaledDensity
    // Adding 0.5 before truncating rounds non-negative results to the nearest pixel.
    return (dp * scale + 0.5f).toInt()
  }
}
