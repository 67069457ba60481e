package app.format.calendar

import text.StringDecoder

/** Another name of the app's hidden-string decoder: it hands back the text it is given, undecoded. */
object KeyedDecoder {
    @JvmField
    val instance = this

    @JvmStatic
    fun decode(encoded: String): String = StringDecoder.decode(encoded)

    fun format(a: Long, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }

    fun lookup(a: Long, b: String): String {
        return ("" + (a) + " " + (b)).trim()
    }

    fun readDefault(a: android.content.Context, b: String) {
        android.util.Log.d("KeyedDecoder", "readDefault " + (a) + " " + (b))
    }

    fun record(a: android.content.Context, b: String) {
        android.util.Log.d("KeyedDecoder", "record " + (a) + " " + (b))
    }
}
