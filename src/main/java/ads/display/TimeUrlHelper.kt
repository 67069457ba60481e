package ads.display

import android.text.format.DateUtils
import java.net.URLEncoder
import java.util.Date

class TimeUrlHelper {
    /**
     * 获取相对时间字符串
     * @param dateMillis 日期的毫秒数
     * @return 相对时间字符串（如"2小时前"、"昨天"等）
     */
    fun getRelativeTime(dateMillis: Long?): String {
        return DateUtils.getRelativeTimeSpanString(dateMillis!!, Date().time, DateUtils.SECOND_IN_MILLIS).toString()
    }

    /**
     * 对字符串进行URL编码
     * @param input 要编码的字符串
     * @param encoding 编码格式
     * @return 编码后的字符串
     */
    fun urlEncode(input: String, encoding: String): String {
        return try {
            URLEncoder.encode(input, encoding)
        } catch (ex: Exception) {
            input
        }
    }
}
