/*
 * Gives SDK code static typed get, put, remove and clear calls for preference stores, using the
 * context held by AdSdkManager. Each call returns the caller's default, or does nothing, when that
 * context is missing. Otherwise, with multi-process mode on, it goes through CrossProcessPrefs'
 * name-only methods. With the mode off, reads use CrossProcessPrefs' context-taking getters, and
 * writes and deletes run in this process through MultiProcessPrefs or putValue here. Store names
 * are normalized first, so null or empty names reach the default store.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.ComponentPrefs;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import text.StringDecoder;

public class PrefsFacade
{
    /**
     * Every public accessor checks this first, so nothing touches storage before the SDK has a
     * context.
     */
    public static boolean isContextMissing()
    {
        return AdSdkManager.getContext() == null;
    }

    public static int getInt(String spName, String key, int def)
    {
        if (isContextMissing())
            return def;
        // The mode is checked on every call, so one store is read cross-process or locally
        // depending on the setting at that moment.
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            return CrossProcessPrefs.getInt(normalizeName(spName), key, def);
        } else
        {
            return CrossProcessPrefs.getIntFromPrefs(AdSdkManager.getContext(), normalizeName(spName), key, def);
        }
    }


    public static boolean getBoolean(String spName, String key, boolean def)
    {
        if (isContextMissing())
            return def;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            return CrossProcessPrefs.getBoolean(normalizeName(spName), key, def);
        } else
        {
            return CrossProcessPrefs.getBooleanFromPrefs(AdSdkManager.getContext(), normalizeName(spName), key, def);
        }
    }

    /**
     * Any Throwable from either path is swallowed, so a failed removal is silent to the caller.
     */
    public static void removeValue(String sp, String key)
    {
        if (isContextMissing())
        {
            return;
        }
        try
        {
            if (MultiProcessUtils.isMultiProcessEnabled())
            {
                CrossProcessPrefs.removeValue(normalizeName(sp), key);
            } else
            {
                MultiProcessPrefs.removeValue(AdSdkManager.getContext(), normalizeName(sp), key);
            }
        } catch (Throwable t)
        {
        }

    }

    public static long getLong(String spName, String key, long def)
    {
        if (isContextMissing())
            return def;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            return CrossProcessPrefs.getLong(normalizeName(spName), key, def);
        } else
        {
            return CrossProcessPrefs.getLongFromPrefs(AdSdkManager.getContext(), normalizeName(spName), key, def);
        }
    }

    public static void putInt(String spName, String key, Integer val)
    {
        if (isContextMissing())
            return;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            CrossProcessPrefs.putInteger(normalizeName(spName), key, val);
        } else
        {
            // The local path uses this class's putValue, which writes without MultiProcessPrefs'
            // equality check and does not update its in-memory cache.
            putValue(normalizeName(spName), key, val);
        }
    }

    public static void putString(String spName, String key, String val)
    {
        if (isContextMissing())
            return;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            CrossProcessPrefs.putString(normalizeName(spName), key, val);
        } else
        {
            putValue(normalizeName(spName), key, val);
        }
    }

    public static void putBoolean(String spName, String key, Boolean val)
    {
        if (isContextMissing())
            return;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            CrossProcessPrefs.putBoolean(normalizeName(spName), key, val);
        } else
        {
            putValue(normalizeName(spName), key, val);
        }
    }

    public static void putLong(String spName, String key, Long val)
    {
        if (isContextMissing())
            return;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            CrossProcessPrefs.putLong(normalizeName(spName), key, val);
        } else
        {
            putValue(normalizeName(spName), key, val);
        }
    }

    public static String getString(String spName, String key, String def)
    {
        if (isContextMissing())
            return def;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            // In both paths the caller's default comes back when the key is not found, depending
            // on how the CrossProcessPrefs getters treat a missing key.
            return CrossProcessPrefs.getString(normalizeName(spName), key, def);
        } else
        {
            return CrossProcessPrefs.getStringFromPrefs(AdSdkManager.getContext(), normalizeName(spName), key, def);
        }
    }

    public static void clearValues(String spName)
    {
        if (isContextMissing())
            return;
        if (MultiProcessUtils.isMultiProcessEnabled())
        {
            CrossProcessPrefs.clearAll(normalizeName(spName));
        } else
        {
            // The local clear also empties MultiProcessPrefs' cached entries for the store.
            MultiProcessPrefs.clearPrefs(AdSdkManager.getContext(), normalizeName(spName));
        }
    }

    /**
     * Same mapping as MultiProcessPrefs.normalizeName: null or empty becomes the decoded default
     * name, and anything else is unchanged.
     */
    public static String normalizeName(String s) {
        if (TextUtils.isEmpty(s)) {
            s = StringDecoder.decode("");
        }
        return s;
    }

    /**
     * Resolves the table name, picks ComponentPrefs or SharedPreferences the same way
     * MultiProcessPrefs does, and normalizes the resolved name again before opening the store.
     * Value types other than Integer, Long, Float, Boolean and String are not written.
     */
    public static <T> void putValue(String spName, String key, T value)
    {
        spName = CrossProcessPrefs.resolveTableName(spName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.shouldUseComponentPrefs(spName))
        {
            ComponentPrefs tempConfig = ComponentPrefs.getInstance(AdSdkManager.getContext(), normalizeName(spName));
            ComponentPrefs.Editor editor = tempConfig.edit();
            MultiProcessPrefs.putToConfigEditor(editor, key, value);
            editor.apply();
            return;
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(AdSdkManager.getContext(), normalizeName(spName));
        // A store that cannot be opened makes the put a silent no-op.
        if (sp == null)
            return;
        SharedPreferences.Editor editor = sp.edit();
        MultiProcessPrefs.putToEditor(editor, key, value);
        editor.apply();
    }
}
