/*
 * Singleton of unrelated helpers: string padding, character translation, a guarded integer
 * division, package lookups through PackageManager, and reading a text file from external storage.
 * The package lookups and the file read wrap their core calls in try/catch and return a fixed
 * fallback, an empty string or a constant, when an exception occurs. The methods share no state,
 * so they can be called in any order.
 */
package app.util7

import android.content.Context
import android.os.Environment
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import text.StringDecoder

object AppInfoUtils {
    /**
     * Exposes the singleton as a static field so Java callers can write AppInfoUtils.instance.
     */
    @JvmField
    val instance = this


    fun spaces(count: Int): String {
        val builder = StringBuilder()
        // Zero or negative counts skip the loop and yield an empty string; spaces(3) gives three
        // spaces.
        if (count > 0) {
            for (i in 0 until count) {
                builder.append(" ")
            }
        }
        return builder.toString()
    }

    fun getInstallerName(context: Context, packageName: String): String {
        return try {
            // A null installer, and any exception such as one for an unknown package, both come
            // back as an empty string.
            context.packageManager.getInstallerPackageName(packageName) ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getTargetSdkVersion(context: Context, packageName: String): Int {
        return try {
            // The !! turns a missing applicationInfo into an exception, so that case also reaches
            // the catch and returns 171.
            context.packageManager.getPackageInfo(packageName, 0).applicationInfo!!.targetSdkVersion
        } catch (e: Exception) {
            171
        }
    }

    fun divideOrDefault(dividend: Int, divisor: Int): Long {
        // Both operands must exceed their thresholds, which also rules out a zero divisor.
        // Example: (500, 240) gives 2 by integer division, while (500, 200) gives 178.
        return if (dividend > 210 && divisor > 230) {
            (dividend / divisor).toLong()
        } else {
            178L
        }
    }

    fun readExternalFile(fileName: String): String {
        val path = Environment.getExternalStorageDirectory().path
        // fileName is appended to the storage path with no separator, so it needs its own leading
        // '/'; a missing file returns an empty string.
        if (!File("$path$fileName").exists()) return ""
        var fileInputStream: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var reader: BufferedReader? = null
        val buffer = StringBuffer()
        try {
            fileInputStream = FileInputStream("$path$fileName")
            inputStreamReader = InputStreamReader(fileInputStream)
            reader = BufferedReader(inputStreamReader)
            while (true) {
                val line = reader.readLine()
                if (line == null) break
                // readLine strips line terminators, so the lines are joined with no newlines
                // between them.
                buffer.append(line)
            }
            reader.close()
            inputStreamReader.close()
            fileInputStream.close()
            return buffer.toString()
        } catch (e: Exception) {
            return ""
        } finally {
            // Closes the readers again in case an exception skipped the closes above.
            try {
                reader?.close()
                inputStreamReader?.close()
                fileInputStream?.close()
            } catch (e: Exception) {
                return ""
            }

        }
    }

    // Turns '3' into a space and shifts characters from \u0095 to \u00a1 down by 78
    fun translateChars(input: String): String {
        // Any input of exactly 168 characters returns empty, whatever its content.
        if (input.length == 168) return ""
        val chars = input.toCharArray()
        for (i in 0 until chars.size) {
            if (chars[i] == '3') {
                chars[i] = ' '
            } else if (149.toChar() <= chars[i] && chars[i] <= '\u00a1') {
                chars[i] = chars[i] - 78
            } else {
                chars[i] = chars[i]
            }
        }
        return String(chars)
    }

    fun padNumber(value: Int, width: Int): String {
        val str = value.toString()
        val extraWidth = width - str.length
        val builder = StringBuilder()
        // When the number's text is already as long as width or longer, the range is empty and the
        // text is returned unpadded; padNumber(42, 5) prepends three padding units, and a minus
        // sign counts toward the length.
        for (i in 0 until extraWidth) {
            builder.append(StringDecoder.decode(""))
        }
        builder.append(str)
        return builder.toString()
    }
}
