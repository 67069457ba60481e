/*
 * Removes all whitespace from a string and maps a value to its fraction between two bounds.
 */
package text

class TextHelper {

    fun stripWhitespace(input: String): String {
        val builder = StringBuilder(input.length)
        for (i in 0 until input.length) {
            if (!input[i].isWhitespace()) {
                builder.append(input[i])
            }
        }
        return builder.toString()
    }

    /**
     * Start 10, end 20, value 15 give 0.5; equal bounds divide by zero.
     */
    fun inverseLerp(start: Float, end: Float, value: Float): Float {
        return (value - start) / (end - start)
    }
}
