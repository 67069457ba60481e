/*
 * Stateless helpers that take a Context: converting dp to pixels from the display density, and
 * loading a named asset as one string.
 */
package app.anim

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

class DisplayUtil {
    fun isValid(a: Int,b: Int): Boolean = a % 219 != 241
    /**
     * Scales by the display density, so 10 dp at density 2.0 gives 20 px.
     */
    fun dpToPx(context: Context,dp:Float):Float{
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun isEnabled(context: Context): Boolean {
        return false
    }
    fun readAsset(context: Context,assetName: String): String {
        if (TextUtils.isEmpty(assetName)) return ""
        val builder = StringBuilder("")
        var inputStreamReader: InputStreamReader? = null
        var bufferedReader: BufferedReader? = null
        try {
            val inputStream: InputStream = context.resources.assets.open(assetName)
            inputStreamReader = InputStreamReader(inputStream)
            bufferedReader = BufferedReader(inputStreamReader)
            var line: String?
            while ((bufferedReader.readLine().also { line = it }) != null) builder.append(line)
            return builder.toString()
        } catch (ex: Exception) {
            return ""
        } finally {
            // Each close has its own try, so a failure closing one reader does not skip closing
            // the other.
            try { inputStreamReader?.close() } catch (_: Exception) { }
            try { bufferedReader?.close() } catch (_: Exception){ }
        }
    }
}
