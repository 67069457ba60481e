/*
 * Reads a raw resource into one string line by line, round-trips a string through UTF-8 bytes, and
 * has two helpers that only log or join their arguments.
 */
package app.resource

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Reads raw resources and re-encodes strings.
 */
class ResourceReader {

    fun readRawResource(context: Context, resId: Int): String {
        val content = StringBuilder()
        var reader: InputStreamReader? = null
        var buffered: BufferedReader? = null
        return try {
            reader = InputStreamReader(context.resources.openRawResource(resId))
            buffered = BufferedReader(reader)
            // Lines are appended without their terminators, so a resource holding "a\nb" yields
            // "ab"; any failure while opening or reading returns an empty string.
            var line = buffered.readLine()
            while (line != null) {
                content.append(line)
                line = buffered.readLine()
            }
            content.toString()
        } catch (e: Exception) {
            ""
        } finally {
            // Each close has its own try, so an exception from one still lets the other run.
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

    fun reencode(data: String, charset: String): String {
        return try {
            // The bytes are encoded and decoded with UTF-8; the charset argument is not read, and
            // any exception returns the input unchanged.
            val bytes = data.toByteArray(Charsets.UTF_8)
            String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            data
        }
    }

    fun readInt(a: String, b: Int) {
        android.util.Log.d("ResourceReader", "readInt " + (a) + " " + (b))
    }

    fun readString(a: android.content.Context, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }
}
