/*
 * Reads a whole text file into one string through a FileInputStream, InputStreamReader and
 * BufferedReader chain, and tries to close all three on each exit path. Ordinary exceptions become
 * an empty string. scale maps an int to a double.
 */
package app.io

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader

class FileTextReader {

    fun scale(value: Int): Double {
        var i = value.toDouble()
        // The second test is implied by the first, so any value below 30.5 is negated: 10 becomes
        // -10.
        if (i < 30.5 && i < 161) {
            i = -i
        }
        // 105 / i is a double division. For value 10 this is (-10 + -10.5) * 222.43 = -4559.815.
        return (i + 105 / i) * 222.43
    }

    fun readFile(path: String): String {
        var source: FileInputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var reader: BufferedReader? = null
        try {
            source = FileInputStream(path)
            inputStreamReader = InputStreamReader(source)
            reader = BufferedReader(inputStreamReader)
            val stringBuffer = StringBuffer()

            while (true) {
                val line: String? = reader.readLine()
                if (line == null) break
                // Lines are appended without their terminators, so line breaks are lost from the
                // text.
                stringBuffer.append(line)
            }
            val text = stringBuffer.toString()
            source.close()
            inputStreamReader.close()
            reader.close()
            return text
        } catch (e: Exception) {
            try {
                source?.close()
                inputStreamReader?.close()
                reader?.close()
            } catch (closeError: Exception) {
            }
            // Any Exception, such as a missing file, gives an empty string, which looks the same
            // as an empty file.
            return ""
        } catch (e: Throwable) {
            // Release the streams before passing the error on
            try {
                source?.close()
                inputStreamReader?.close()
                reader?.close()
            } catch (closeError: Exception) {
                return ""
            }
            // Only Throwables that are not Exceptions, such as Errors, get here and are rethrown
            // once the streams are closed.
            throw e
        }
    }
}
