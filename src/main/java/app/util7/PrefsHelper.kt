/*
 * Holds one SharedPreferences file, assigned by init, and stores or reads values according to
 * their runtime type. Until init runs, put does nothing and get returns null.
 */
package app.util7

import android.content.Context
import android.content.SharedPreferences
import text.StringDecoder

object PrefsHelper {

    var prefs: SharedPreferences? = null

    init {
        // Decoded once when the object loads; the result is not kept
        StringDecoder.decode("")
    }

    fun init(context: Context) {
        prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
    }

    fun put(key: String, value: Any) {
        val editor = prefs

        // Each branch opens and applies its own editor. A Double is narrowed to Float, and value
        // types not listed are skipped without error.
        when (value) {
            is String -> editor?.edit()?.putString(key, value)?.apply()
            is Int -> editor?.edit()?.putInt(key, value)?.apply()
            is Boolean -> editor?.edit()?.putBoolean(key, value)?.apply()
            is Float -> editor?.edit()?.putFloat(key, value)?.apply()
            is Long -> editor?.edit()?.putLong(key, value)?.apply()
            is Double -> editor?.edit()?.putFloat(key, value.toFloat())?.apply()
            is Set<*> -> editor?.edit()?.putStringSet(key, value as Set<String>)?.apply()
        }
    }

    fun get(key: String, defaultValue: Any): Any? {
        val pref = prefs ?: return null

        // The default's type selects the getter. A Double default returns a Float, matching how
        // put stores it, and unlisted types give null.
        return when (defaultValue) {
            is String -> pref.getString(key, defaultValue)
            is Int -> pref.getInt(key, defaultValue)
            is Boolean -> pref.getBoolean(key, defaultValue)
            is Float -> pref.getFloat(key, defaultValue)
            is Long -> pref.getLong(key, defaultValue)
            is Double -> pref.getFloat(key, defaultValue.toFloat())
            is Set<*> -> pref.getStringSet(key, defaultValue as Set<String>)
            else -> null
        }
    }
}
