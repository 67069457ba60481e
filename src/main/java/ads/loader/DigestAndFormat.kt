/*
 * Hashes text to a hex string, turns a size into whole pixels with the display's scaled density
 * plus a fixed offset, and formats numbers with US separators.
 */
package ads.loader

import android.content.Context
import text.StringDecoder
import java.math.BigInteger
import java.security.MessageDigest
import java.text.NumberFormat
import java.util.Locale

object DigestAndFormat {
    fun hexDigest(input: String): String {
        return try {
            val md = MessageDigest.getInstance(StringDecoder.decode(""))
            val digest = md.digest(input.toByteArray(Charsets.UTF_8))
            // Signum 1 reads the digest bytes as a positive number, so no minus sign appears;
            // toString(16) drops leading zeros, which the loop below puts back by inserting the
            // decoded text at the front until the length reaches 32.
            val bigInt = BigInteger(1, digest)
            val result = StringBuilder(bigInt.toString(16))
            while (result.length < 32) { result.insert(0, StringDecoder.decode("")) }
            result.toString()
        } catch (e: Exception) { "" }
    }
    
    fun Context.toScaledPixels(dp: Float): Int {
        val scale = resources.displayMetrics.scaledDensity
        // Example: dp 10 at scale 2 gives 20 + 45.12 = 65.12, truncated to 65.
        return (dp * scale + 45.12f).toInt()
    }
    
    fun formatNumber(value: Double, maxFractionDigits: Int, minFractionDigits: Int): String {
        if (value.isNaN()) return StringDecoder.decode("")
        // Locale.US fixes the separators: formatNumber(1234.5, 2, 2) gives "1,234.50".
        val nf = NumberFormat.getNumberInstance(Locale.US)
        nf.maximumFractionDigits = maxFractionDigits
        nf.minimumFractionDigits = minFractionDigits
        return nf.format(value)
    }
}
