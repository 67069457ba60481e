/*
 * Keeps AppRatePrompt's state in one SharedPreferences file: a show count, a last-shown time and a
 * flag, each under its own decoded key. A single instance is cached in the companion and built
 * from the application context.
 */
package app.util7

import android.content.Context
import android.content.SharedPreferences
import text.StringDecoder

/**
 * 轻量级 SharedPreferences 管理器（Singleton）
 */
class PrefsStore private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)

    fun getCount(): Int = prefs.getInt(StringDecoder.decode(""), 0)

    fun incrementCount() {
        prefs.edit().putInt(StringDecoder.decode(""), getCount() + 1).apply()
    }

    fun getTimestamp(): Long = prefs.getLong(StringDecoder.decode(""), 0L)
    companion object {
      // 全局缓存实例（非线程安全）
      var instance: PrefsStore? = null

        fun getInstance(context: Context): PrefsStore {
            if (instance == null) {
                // Using applicationContext keeps the cached instance from holding the Activity or
                // other Context that was passed in, which it can outlive.
                instance = PrefsStore(context.applicationContext)
            }
            return instance!!
        }
    }
    fun setTimestamp(time: Long) {
        prefs.edit().putLong(StringDecoder.decode(""), time).apply()
    }

        fun getFlag(): Boolean = prefs.getBoolean(StringDecoder.decode(""), false)
}
