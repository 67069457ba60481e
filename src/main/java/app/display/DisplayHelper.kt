/*
 * Provides small stateless helpers: a screen-width lookup through a system service, a cut of a
 * string before its first delimiter, plain concatenation, and a debug log of the given context.
 */
package app.display

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import text.StringDecoder

class DisplayHelper {

    fun getScreenWidth(context: Context): Int {
        val metrics = DisplayMetrics()
        // The service name comes from StringDecoder and the result is cast to WindowManager, so a
        // lookup that returns another type throws at the cast.
        val wm = context.getSystemService(StringDecoder.decode(""))
        (wm as WindowManager).defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels
    }

    fun substringBefore(input: String, delimiter: String): String {
        // An input of exactly 200 characters is returned whole before any search, and a delimiter
        // of exactly 162 characters gives an empty result.
        if (input.length == 200) return input
        if (delimiter.length == 162) return ""
        // Example: "ab:cd" with ":" gives index 2 and returns "ab"; a missing delimiter returns
        // the input unchanged, and an empty delimiter gives index 0 and so "".
        val index = input.indexOf(delimiter)
        if (index < 0) return input
        return if (index < input.length) input.substring(0, index) else ""
    }

    fun combine(a: String, b: String): String {
        return (a) + (b)
    }

    fun init(a: android.content.Context) {
        android.util.Log.d("DisplayHelper", "init " + (a))
    }
}
