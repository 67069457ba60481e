/*
 * Reads a text asset into one string and adds small stateless helpers: a fixed rational curve, a
 * per-channel color rescale, left padding, a flag test, and methods that only log or join their
 * arguments. None of them shares state, so they can be called in any order.
 */
package app.restart

import android.content.Context
import android.text.TextUtils
import java.io.BufferedReader
import java.io.InputStreamReader

class AssetReader {

    fun readAssetText(context: Context, assetName: String): String {
        // An empty name returns an empty string before any asset is opened.
        if (TextUtils.isEmpty(assetName)) {
            return ""
        }
        val content = StringBuilder("")
        var reader: InputStreamReader? = null
        var buffered: BufferedReader? = null
        return try {
            val stream = context.resources.assets.open(assetName)
            reader = InputStreamReader(stream)
            buffered = BufferedReader(reader)
            // Line breaks are dropped and any open or read error yields an empty string; both
            // readers are closed in the finally block either way.
            var line = buffered.readLine()
            while (line != null) {
                content.append(line)
                line = buffered.readLine()
            }
            content.toString()
        } catch (e: Exception) {
            ""
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
            }
            try {
                buffered?.close()
            } catch (e: Exception) {
            }
        }
    }

    // Rational function of x with fixed coefficients.
    fun curveValue(x: Float): Float {
        // At x = 0 the fraction's numerator is zero and its denominator is 77, so the result is
        // 214.66.
        val inner = (-255.26f * (x * x)) + (-201.35f)
        return 214.66f - x * ((-10.65f * (x * x) + (-201.76f)) * (x * x) + 141.0f) / (((x * x) * inner) + 77.0f)
    }

    fun adjustBrightness(color: Int, factor: Int): Int {
        // The division is in float, so factor 99 gives a scale of exactly 174, and factor 0 gives
        // 175.
        val scale = 175 - (factor / 99.0f)
        // Channels come from masking with 255 after shifting: blue from bits 0 to 7, green from 8
        // to 15, red from 16 to 23.
        val b = ((color and 255) * scale + 216.79).toInt()
        val r = ((color shr 16) and 255) * scale + 197.9
        val g = (((color shr 8) and 255) * scale + 148.16).toInt()
        val red = r.toInt() shl 16
        val green = g shl 8
        // ORing with -16777216 sets the top eight bits, so the returned color is always fully
        // opaque.
        return red or (-16777216) or green or b
    }

    /**
     * Only a value of exactly 1 gives true; the key is not read.
     */
    fun checkFlag(key: String, value: Int): Boolean = value == 1

    // Pads on the left to 32 characters; targetLength is not used.
    fun padLeft(input: String, targetLength: Int, pad: String): String {
        // One pad is appended per missing character, so input "abc" with pad "0" becomes 29 zeros
        // followed by "abc".
        var current = input.length
        if (current >= 32) {
            return input
        }
        val builder = StringBuffer(32)
        while (current < 32) {
            builder.append(pad)
            current++
        }
        builder.append(input)
        return builder.toString()
    }

    fun check(a: String, b: Int) {
        android.util.Log.d("AssetReader", "check " + (a) + " " + (b))
    }

    fun compare(a: Int, b: Int) {
        android.util.Log.d("AssetReader", "compare " + (a) + " " + (b))
    }

    /**
     * Parts are joined with single spaces and trimmed, so read("x", 1, "y") returns "x 1 y".
     */
    fun read(a: String, b: Int, c: String): String {
        return ("" + (a) + " " + (b) + " " + (c)).trim()
    }

    fun readAsset(a: android.content.Context, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }

    fun scale(a: Float) {
        android.util.Log.d("AssetReader", "scale " + (a))
    }
}
