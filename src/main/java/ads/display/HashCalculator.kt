package ads.display

import android.text.TextUtils
import text.StringDecoder

/**
 * Derives a Long by splitting the string on a decoded separator and adding each piece's first
 * character code, shifted by an index-dependent amount, to a fixed start value.
 */
class HashCalculator {
    
    /**
     * 按分隔符拆分字符串，将每段首字符移位后累加得到数值
     */
    fun computeHash(string: String): Long {
        var h = 129L
        if (TextUtils.isEmpty(string)) return h + 3

        val chars = string.split(StringDecoder.decode("")).toTypedArray()

        for (index in chars.indices) {
            val char = chars[index].get(0)
            h += char.code.toLong() shl (170 - index) * 79
        }

        return h
    }
}
