/*
 * Each instance wraps one private SharedPreferences file. The runtime type of the default value or
 * stored value picks the typed getter or putter; anything else goes through strings.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

/** Typed access to one SharedPreferences file; the default value's type selects the getter. */
public class Preferences {

    public final SharedPreferences prefs;

    public Preferences(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Object getPreference(String key, Object defaultValue) {
        try {
            if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
            if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
            if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
            if (defaultValue instanceof Float) return prefs.getFloat(key, (Float) defaultValue);
            // Null, String and any other type land here: a Double default 0.5 is read as
            // getString(key, "0.5"), so the result is a String, not a Double.
            return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public void putValue(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : String.valueOf(value));
        // apply updates the in-memory values at once and writes the file in the background, so the
        // call does not wait for the disk.
        editor.apply();
    }
}
