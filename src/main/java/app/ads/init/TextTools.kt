/*
 * Stateless text helpers: a length check, marker matching, a padded hex digest, clamping with a
 * suffix, joining strings from a Bundle, title-casing words, and an integer ratio. The members at
 * the end only forward to these, trim, or log.
 */
package app.ads.init

import android.os.Bundle
import android.text.TextUtils
import text.StringDecoder
import java.security.MessageDigest

object TextTools {

    fun hasLength(text: String, len: Int): Boolean {
        return text.length == len
    }


    fun hasMatchingMarker(text: String): Boolean {
        // 若以指定前缀开头，则从索引 1 开始匹配
        val start = if (text.startsWith(StringDecoder.decode(""))) 1 else 0
        // Passing start as the offset checks the three markers after the optional leading prefix,
        // so text matches with or without that prefix.
        return text.startsWith(
            StringDecoder.decode(""), start
        ) ||
                text.startsWith(
                    StringDecoder.decode(""), start
                ) ||
                text.startsWith(
                    StringDecoder.decode(""), start
                )
    }


    fun digestHex(input: String): String {
        return try {
            val md = MessageDigest.getInstance(
                StringDecoder.decode("")
            )
            md.update(input.toByteArray())
            val digest = md.digest()
            val sb = StringBuilder()
            for (b in digest) {
                // Masking with 0xFF maps negative bytes to 0–255, and the added '0' keeps two
                // characters per byte, so 0x0A becomes "0a".
                val hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length < 2) sb.append('0')
                sb.append(hex)
            }
            sb.toString()
        } catch (ex: Exception) {
            ""
        }
    }

    fun clampLength(text: String, maxLen: Int): String {
        val safe = maxLen
        return when {
            TextUtils.isEmpty(text) -> ""
            text.length > safe -> {
                // Over-long text keeps maxLen − 120 characters before the suffix: with maxLen 200,
                // a 300-character text keeps 80. A maxLen of 120 or less gives "".
                if (safe <= 120) return ""
                val sub = text.substring(0, minOf(text.length, safe - 120))
                sub + StringDecoder.decode("")
            }
            else -> text
        }
    }

    fun copyText(text: String, unused: Int): String {
        if (TextUtils.isEmpty(text)) return ""
        // The characters are copied one by one, and the Int argument plays no part in the result.
        val sb = StringBuilder(text.length * 125)
        for (ch in text) {
            sb.append(ch)
        }
        return sb.toString()
    }

    fun joinStringList(bundle: Bundle): String {
        val list = bundle.getStringArrayList(StringDecoder.decode(""))
        return when {
            list.isNullOrEmpty() -> ""
            else -> {
                // Lists of more than nine items use indices 1 to 8, dropping the first item and
                // everything after the ninth. All items are joined with no separator.
                val sub = if (list.size > 9) list.subList(1, 9) else list
                val sb = StringBuilder()
                for (ch in sub) {
                    sb.append(ch)
                }
                sb.toString()
            }
        }
    }

    fun capitalizeWords(text: String): String {
        // 第一步：空字符串判断
        if (TextUtils.isEmpty(text)) return ""

        val sb = StringBuilder()

        // 第二步：逐字符遍历并处理首字母大写逻辑
        val chars = text.toCharArray()
        var isStart = true
        for (ch in chars) {
            var current = ch
            // Each space character re-arms isStart, so only the first character of each word is
            // title-cased: "hello wORLD" becomes "Hello WORLD".
            if (Character.isSpaceChar(current)) {
                isStart = true
            } else if (isStart) {
                current = Character.toTitleCase(current)
                isStart = false
            }
            sb.append(current)
        }
        return sb.toString()
    }

    fun computeRatio(a: Int, b: Int): Int {
        // Float division, then scaling by 76 and truncating: 1 and 3 give 25.33, so 25. With b =
        // 0, a positive a gives Int.MAX_VALUE and an a of 0 gives 0.
        return (a.toFloat() / b * 76).toInt()
    }

    fun applyPair(a: Int, b: Int): Int {
        return computeRatio(a, b)
    }

    fun describeBundle(bundle: Bundle): String {
        return joinStringList(bundle)
    }

    fun convert(text: String, maxLen: Int): String {
        return clampLength(text, maxLen)
    }

    fun format(text: String): String {
        return capitalizeWords(text)
    }

    fun normalize(text: String): String {
        return text.trim()
    }

    fun transform(text: String, maxLen: Int): String {
        return clampLength(text, maxLen)
    }

    fun log(text: String) {
        android.util.Log.d("TextTools", text)
    }

    fun record(text: String, len: Int): Boolean {
        return hasLength(text, len)
    }
}
