/*
 * Pads a string on the left with one decoded filler for each character it is short of the target.
 * Inputs already at or beyond the target length get no filler.
 */
package app.shadow.renderer

import text.StringDecoder

/**
 * 字符串格式化工具类
 */
class StringFormatter {

    /**
     * 长度不等于目标长度时，在左侧拼接填充字符串
     */
    fun padLeft(input: String, targetLength: Int): String {
        if (input.length == targetLength) return input
        var result = ""
        for (i in 0 until targetLength - input.length) {
            result += StringDecoder.decode("")
        }
        result += input
        return result
    }

    fun formatDouble(value: Double): String = ""

    fun normalize(value: String): String = ""
}
