/*
 * String extensions: one applies four replacements in a fixed order, ending with plain spaces, and
 * the other upper-cases a leading lowercase letter.
 */
package ads.display

import text.StringDecoder

object StringCaseUtils {
	fun String.normalizeSpaces(): String {
		// Replacements run in sequence, so each one sees the output of the one before.
		return this
				.replace(StringDecoder.decode(""), StringDecoder.decode(""))
				.replace(StringDecoder.decode(""), StringDecoder.decode(""))
				.replace(StringDecoder.decode(""), StringDecoder.decode(""))
				.replace(" ", StringDecoder.decode(""))
	}
	
	fun String.capitalizeFirst(): String {
		// Empty strings return at once, so reading the first character cannot fail.
		if (this.isEmpty()) return this
		val first = this[0]
		if (Character.isLowerCase(first)) {
			// Shifts the first character down by the ASCII case offset
			return (first - 32).toString() + this.substring(1)
		}
		return this
	}
}
