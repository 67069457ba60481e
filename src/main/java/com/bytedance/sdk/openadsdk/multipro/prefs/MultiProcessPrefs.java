/*
 * Reads and writes key/value pairs in named preference stores for the current process, and keeps a
 * soft-referenced in-memory cache of values per store. For each store it uses either
 * ComponentPrefs (on API 19+ when ConfigManager enables it for that store) or Android
 * SharedPreferences. Store names go through normalizeName, so a null or empty name reaches one
 * default store. hasValue, removeValue and putValue also pass the name and key through
 * CrossProcessPrefs.resolveTableName before choosing a backend. getValue answers from the cache
 * when it can, otherwise reads through readValue and caches the result, while putValue skips a
 * write whose value equals the cached one.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.ComponentPrefs;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import text.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiProcessPrefs
{
    // In-memory values per preferences file, keyed by file name and then by key
    public static SoftReference<ConcurrentHashMap<String, Map<String, Object>>> cache;

    /**
     * Returns null when the context is null or when getSharedPreferences throws; the exception
     * message is only logged, not rethrown.
     */
    @Nullable
    public static SharedPreferences getPreferences(Context c, String spName)
    {
        if (c == null)
            return null;
        try
        {
            return c.getSharedPreferences(normalizeName(spName), Context.MODE_PRIVATE);
        } catch (Throwable t)
        {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), t.getMessage());
        }
        return null;

    }

    /**
     * Null or empty names become one decoded default name, so all such callers share a store; any
     * other name is returned unchanged.
     */
    public static String normalizeName(String spName)
    {
        if (TextUtils.isEmpty(spName)) {
            spName = StringDecoder.decode("");
        }
        return spName;
    }

    /**
     * Creates the outer map on first use or after the soft reference was cleared, then a per-store
     * HashMap on the store's first use, and only then stores the value. A null value is stored
     * too, but getCached then returns null just as for a missing key.
     */
    public static void cacheValue(String spName, String key, Object value)
    {
        if (cache == null || cache.get() == null)
        {
            cache = new SoftReference<>(new ConcurrentHashMap<String, Map<String, Object>>());
        }
        spName = normalizeName(spName);
        Map<String, Object> spCache = cache.get().get(spName);
        if (spCache == null)
        {
            cache.get().put(spName, new HashMap<String, Object>());
        }
        cache.get().get(spName).put(key, value);
    }

    /**
     * Returns null in three cases: the cache is gone, the store has no entry map, or the key is
     * absent or mapped to null.
     */
    public static Object getCached(String spName, String key)
    {
        if (cache != null && cache.get() != null)
        {
            Map<String, Object> spCache = cache.get().get(normalizeName(spName));
            if (spCache != null)
            {
                return spCache.get(key);
            }

        }
        return null;
    }

    /**
     * A cache hit is returned as String.valueOf of the cached object, so a cached Integer 5 comes
     * back as "5". On a miss the value is read and cached. A key that is not stored makes
     * readValue return null, and String.valueOf turns that into the text "null".
     */
    public static String getValue(Context c, String spName, String key, String type)
    {
        Object val = getCached(spName, key);
        if (val != null)
            return String.valueOf(val);
        val = readValue(c, spName, key, type);
        cacheValue(spName, key, val);
        return String.valueOf(val);
    }


    /**
     * Returns null when the key is not in the store. Otherwise the type text is compared
     * case-insensitively against a series of decoded type names in order, and the first match
     * picks the typed getter. A type that matches none of them also gives null.
     */
    public static Object readValue(Context c, String fileName, String key, String type)
    {
        fileName = normalizeName(fileName);
        if (!hasValue(c, fileName, key))
            return null;
        if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getStringFromPrefs(c, fileName, key, null);
        } else if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getBooleanFromPrefs(c, fileName, key, false);
        } else if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getIntFromPrefs(c, fileName, key, 0);
        } else if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getLongFromPrefs(c, fileName, key, 0L);
        } else if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getFloatFromPrefs(c, fileName, key, 0F);
        } else if (type.equalsIgnoreCase(StringDecoder.decode("")))
        {
            return CrossProcessPrefs.getStringFromPrefs(c, fileName, key, null);
        }
        return null;
    }


    /**
     * Resolves the table name from the name and key, then asks ComponentPrefs on API 19+ when
     * ConfigManager enables it for that table, and SharedPreferences otherwise. A
     * SharedPreferences store that cannot be opened counts as not containing the key.
     */
    public static boolean hasValue(Context ctx, String spName, String key)
    {
        spName = CrossProcessPrefs.resolveTableName(spName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.shouldUseComponentPrefs(spName))
        {
            ComponentPrefs tempConfig = ComponentPrefs.getInstance(ctx, spName);
            return tempConfig.contains(key);
        } else
        {
            SharedPreferences sp = getPreferences(ctx, spName);
            return sp != null && sp.contains(key);
        }
    }

    /**
     * Picks the backend the same way as hasValue. Any Throwable is swallowed, so callers never see
     * a failure.
     */
    public static void removeValue(Context ctx, String spName, String key)
    {
        try
        {
            spName = CrossProcessPrefs.resolveTableName(spName, key);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.shouldUseComponentPrefs(spName))
            {
                ComponentPrefs tempConfig = ComponentPrefs.getInstance(ctx, spName);
                ComponentPrefs.Editor editor = tempConfig.edit();
                editor.remove(key).apply();
                return;
            }
            SharedPreferences sp = getPreferences(ctx, spName);
            if (sp == null)
                return;

            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
            // Dropping the cached entry keeps getValue from returning the value that was just
            // removed.
            if (cache != null && cache.get() != null)
            {
                // Cache keys are normalized names, as cacheValue stores them, so the resolved name
                // is normalized before the lookup.
                spName = normalizeName(spName);
                Map<String, Object> spCache = cache.get().get(spName);
                if (spCache != null)
                {
                    if (spCache.size() != 0)
                        spCache.remove(key);

                }
            }
        } catch (Throwable ignored)
        {
        }
    }

    /**
     * Uses spName as given, without resolveTableName. In both branches the store's cached entries
     * are emptied after the clear is applied, so later getValue calls read the store again.
     */
    public static void clearPrefs(Context c, String spName)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.shouldUseComponentPrefs(spName))
        {
            ComponentPrefs tempConfig = ComponentPrefs.getInstance(c, spName);
            ComponentPrefs.Editor editor = tempConfig.edit();
            editor.clear().apply();
            clearCache(spName);
            return;
        }
        SharedPreferences sp = getPreferences(c, spName);
        if (sp == null)
            return;

        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        clearCache(spName);

    }

    /**
     * Empties the per-store map instead of removing it, so later cacheValue calls for this store
     * reuse the same map.
     */
    public static void clearCache(String spName)
    {
        if (cache != null && cache.get() != null)
        {
            Map<String, Object> spCache = cache.get().get(normalizeName(spName));
            if (spCache != null)
                spCache.clear();

        }
    }

    /**
     * Reads only SharedPreferences, whatever ConfigManager decides for the store, and returns null
     * when the store cannot be opened.
     */
    public static Map<String, ?> getAll(Context c, String spName)
    {
        SharedPreferences sp = getPreferences(c, spName);
        if (sp == null)
            return null;
        return sp.getAll();
    }


    /**
     * Synchronized on the class, so in this process the compare against the cache and the write
     * happen as one step. A write is skipped only when the cached value equals the new one.
     * Putting Integer 3 after Integer 3 was cached does nothing, but Long 3 against a cached
     * Integer 3 is written, because the boxed types are not equal.
     */
    public static synchronized <T> void putValue(Context c, String spName, String key, T value)
    {
        spName = CrossProcessPrefs.resolveTableName(spName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.shouldUseComponentPrefs(spName))
        {
            ComponentPrefs tempConfig = ComponentPrefs.getInstance(c, spName);
            Object oldVal = getCached(spName, key);
            if (value.equals(oldVal))
                return;
            ComponentPrefs.Editor editor = tempConfig.edit();
            putToConfigEditor(editor, key, value);
            editor.apply();
            return;
        }
        SharedPreferences sp = getPreferences(c, spName);
        if (sp == null)
            return;

        Object oldVal = getCached(spName, key);
        if (value.equals(oldVal))
            return;
        SharedPreferences.Editor editor = sp.edit();
        putToEditor(editor, key, value);
        editor.apply();
        // Caching after apply lets the next put of the same value skip the write, and lets
        // getValue answer from memory.
        cacheValue(spName, key, value);
    }

    /**
     * Each supported boxed type is checked in turn. A value of any other type, such as a Double,
     * adds nothing to the editor, so apply writes nothing for that key.
     */
    public static <T> void putToEditor(SharedPreferences.Editor editor, String key, T value)
    {
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        if (value instanceof Long)
            editor.putLong(key, (Long) value);
        if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        if (value instanceof String)
            editor.putString(key, (String) value);

    }

    /**
     * Does the same type dispatch as putToEditor, but for a ComponentPrefs editor; unsupported
     * types are likewise not written.
     */
    public static <T> void putToConfigEditor(ComponentPrefs.Editor editor, String key, T value)
    {
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        if (value instanceof Long)
            editor.putLong(key, (Long) value);
        if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        if (value instanceof String)
            editor.putString(key, (String) value);

    }
}
