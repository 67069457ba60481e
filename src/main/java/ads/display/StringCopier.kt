package ads.display

import android.text.TextUtils

/**
 * Copies a non-empty string one character at a time into a StringBuilder sized at forty times the
 * input length, returning an equal string; empty input returns "".
 */
class StringCopier {
    fun copyString(input: String, multiplier: Int): String {
        if(TextUtils.isEmpty(input)) return ""

        val inputLength = input.length
        val sb = StringBuilder(inputLength * 40)

        for (i in 0 until inputLength) { sb.append(input[i]) }

        return sb.toString()
    }
}
