/*
 * Reads and writes typed key-value settings so that all processes of the app can share them. Each
 * public accessor first checks that AdSdkManager holds a context, then branches on
 * MultiProcessUtils.isMultiProcess(). In a single process it goes straight to MultiProcessPrefs or
 * to the *FromPrefs readers. Otherwise it encodes the key and table into a content URI and sends
 * it to the IRemoteProvider from ProviderClient: writes use update, removals use delete, and reads
 * use getType, whose string reply the getters parse. Every failure is swallowed, so getters fall
 * back to the caller's default and setters silently do nothing.
 */
package com.bytedance.sdk.openadsdk.multipro.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.component.KvStore;
import com.bytedance.sdk.component.cache.remote.IRemoteProvider;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.ConfigManager;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import java.util.HashSet;

import text.StringDecoder;

public class CrossProcessPrefs {

    /**
     * Keys that resolveTableName sends to one fixed table, whatever table the caller passes. An
     * instance initializer of an anonymous HashSet subclass fills the set once, so repeated
     * entries collapse into one. The set is public and mutable, so a change made elsewhere changes
     * routing for later reads, and matching needs exact string equality.
     */
    public static HashSet<String> sSpecialKeys = new HashSet<String>() {
        {
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
            add(StringDecoder.decode(""));
        }
    };

    /**
     * Every accessor here calls this first. While AdSdkManager has no context it logs a warning
     * and returns false, so setters do nothing and getters return their default.
     */
    public static boolean isContextReady() {
        if (AdSdkManager.getContext() == null) {
            Logger.warn(StringDecoder.decode(""));
            return false;
        }
        return true;
    }


    /**
     * Returns null when no context is set or when ProviderClient throws. Callers treat null as a
     * reason to skip the remote step, so getters then return their default.
     */
    public static IRemoteProvider getRemoteService() {
        try {
            if (isContextReady()) {
                return ProviderClient.getRemoteProvider(AdSdkManager.getContext());
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static Context getContext() {
        return AdSdkManager.getContext();
    }

    /**
     * Base of every URI sent to the remote provider: ProviderConfig.BASE_URI followed by three
     * decoded segments. Each accessor then appends its own segments, the key and
     * buildKeySuffix(tableName).
     */
    public static String getAuthorityUri() {
        return ProviderConfig.BASE_URI
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("");
    }



    /**
     * In local mode the value goes through MultiProcessPrefs. In multi-process mode it goes into
     * ContentValues under one decoded column name, and update is called on the URI for this key
     * and table. Like the other put methods, this one is synchronized on the class, so writes from
     * threads of one process never interleave; the getters, removeValue and clearAll take no lock.
     */
    public static synchronized void putBoolean(String tableName, String key, Boolean value) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.putValue(getContext(), tableName, key, value);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), value);
                remoteService.update(uri, values, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * In multi-process mode the value arrives as text in the getType reply. A null reply, or one
     * equal to the decoded marker string, gives defaultValue. Boolean.parseBoolean is true only
     * for "true" in any letter case, so a reply such as "1" gives false, not the default.
     */
    public static boolean getBoolean(String tableName, String key, boolean defaultValue) {
        if (!isContextReady()) return defaultValue;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                return getBooleanFromPrefs(getContext(), tableName, key, defaultValue);
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                // The string returned by getType is treated as the stored value itself.
                String value = remoteService.getType(uri);
                if (value != null && !value.equals(StringDecoder.decode(""))) {
                    return Boolean.parseBoolean(value);
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    /**
     * Uses the same write path as putBoolean. A null value is passed on unchanged, either to
     * MultiProcessPrefs or into ContentValues.
     */
    public static synchronized void putString(String tableName, String key, String value) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.putValue(getContext(), tableName, key, (Object) value);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), value);
                remoteService.update(uri, values, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns the reply text without parsing, so any non-null reply that differs from the marker
     * string is taken as the value.
     */
    public static String getString(String tableName, String key, String defaultValue) {
        if (!isContextReady()) return defaultValue;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                return getStringFromPrefs(getContext(), tableName, key, defaultValue);
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                String value = remoteService.getType(uri);
                if (value != null && !value.equals(StringDecoder.decode(""))) {
                    return value;
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    /**
     * Uses the same write path as putBoolean. ContentValues.put(String, Integer) keeps the value
     * as a boxed Integer, not as text.
     */
    public static synchronized void putInteger(String tableName, String key, Integer value) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.putValue(getContext(), tableName, key, value);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), value);
                remoteService.update(uri, values, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Parses the reply with Integer.parseInt. For example, "42" returns 42, while "42.0" or
     * "3000000000" throws NumberFormatException, which the catch turns into defaultValue.
     */
    public static int getInt(String tableName, String key, int defaultValue) {
        if (!isContextReady()) return defaultValue;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                return getIntFromPrefs(getContext(), tableName, key, defaultValue);
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                String value = remoteService.getType(uri);
                if (value != null && !value.equals(StringDecoder.decode(""))) {
                    return Integer.parseInt(value);
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    /**
     * Uses the same local-or-remote write path as the other setters, for a Long.
     */
    public static synchronized void putLong(String tableName, String key, Long value) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.putValue(getContext(), tableName, key, value);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), value);
                remoteService.update(uri, values, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Works like getInt but uses Long.parseLong, so "3000000000" parses to 3000000000L. Text that
     * is not a number falls back to defaultValue.
     */
    public static long getLong(String tableName, String key, long defaultValue) {
        if (!isContextReady()) return defaultValue;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                return getLongFromPrefs(getContext(), tableName, key, defaultValue);
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                String value = remoteService.getType(uri);
                if (value != null && !value.equals(StringDecoder.decode(""))) {
                    return Long.parseLong(value);
                }
            }
        } catch (Throwable ignored) {
        }
        return defaultValue;
    }

    /**
     * Stores a Float through the same local or remote path as the other setters.
     */
    public static synchronized void putFloat(String tableName, String key, Float value) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.putValue(getContext(), tableName, key, value);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), value);
                remoteService.update(uri, values, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes one key. Locally this goes through MultiProcessPrefs.removeValue; remotely it calls
     * delete on the same key-and-table URI the setters use. This method is not synchronized, so it
     * can run at the same time as a put on another thread.
     */
    public static void removeValue(String tableName, String key) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.removeValue(getContext(), tableName, key);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri()
                        + StringDecoder.decode("")
                        + StringDecoder.decode("")
                        + key
                        + buildKeySuffix(tableName));
                remoteService.delete(uri, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Deletes every key of a table. The remote URI holds only a decoded segment and the table
     * suffix, with no key. If tableName is empty, the suffix is empty too, so the URI names no
     * table.
     */
    public static void clearAll(String tableName) {
        if (!isContextReady()) return;
        try {
            if (!MultiProcessUtils.isMultiProcess()) {
                MultiProcessPrefs.clearPrefs(getContext(), tableName);
                return;
            }
            IRemoteProvider remoteService = getRemoteService();
            if (remoteService != null) {
                Uri uri = Uri.parse(getAuthorityUri() + StringDecoder.decode("") + buildKeySuffix(tableName));
                remoteService.delete(uri, null, null); // ignore return value
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * If tableName is null or empty this returns "", so the URI carries no table part. Otherwise
     * it returns a decoded separator followed by the name; for tableName "cfg" that is the
     * separator plus "cfg".
     */
    public static String buildKeySuffix(String tableName) {
        if (TextUtils.isEmpty(tableName)) return "";
        return StringDecoder.decode("") + tableName;
    }

    /**
     * Local read path behind getString. resolveTableName first picks the storage file for the key.
     * On API 19 (KITKAT) and above, if ConfigManager enables KvStore for that file, the value
     * comes from KvStore. Otherwise it comes from the SharedPreferences that MultiProcessPrefs
     * returns, and a null SharedPreferences gives defaultValue.
     */
    public static String getStringFromPrefs(Context context, String tableName, String key, String defaultValue) {
        String fileName = resolveTableName(tableName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.isKvStoreEnabled(fileName)) {
            return KvStore.get(context, fileName).getString(key, defaultValue);
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(context, fileName);
        if (sp == null) return defaultValue;
        return sp.getString(key, defaultValue);
    }

    /**
     * Follows the same lookup order as getStringFromPrefs, but reads an int. The KvStore check is
     * made for each file name, so keys in different tables can be read from different stores.
     */
    public static int getIntFromPrefs(Context context, String tableName, String key, int defaultValue) {
        String fileName = resolveTableName(tableName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.isKvStoreEnabled(fileName)) {
            return KvStore.get(context, fileName).getInt(key, defaultValue);
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(context, fileName);
        if (sp == null) return defaultValue;
        return sp.getInt(key, defaultValue);
    }

    /**
     * Long version of the same lookup. SharedPreferences.getLong throws ClassCastException if the
     * key holds another type. Nothing here catches it, but the try block in getLong does.
     */
    public static long getLongFromPrefs(Context context, String tableName, String key, long defaultValue) {
        String fileName = resolveTableName(tableName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.isKvStoreEnabled(fileName)) {
            return KvStore.get(context, fileName).getLong(key, defaultValue);
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(context, fileName);
        if (sp == null) return defaultValue;
        return sp.getLong(key, defaultValue);
    }

    /**
     * Float version of the same lookup. It has no try/catch of its own, so the caller must handle
     * any exception from KvStore or SharedPreferences.
     */
    public static float getFloatFromPrefs(Context context, String tableName, String key, float defaultValue) {
        String fileName = resolveTableName(tableName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.isKvStoreEnabled(fileName)) {
            return KvStore.get(context, fileName).getFloat(key, defaultValue);
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(context, fileName);
        if (sp == null) return defaultValue;
        return sp.getFloat(key, defaultValue);
    }

    /**
     * Boolean version of the same lookup; getBoolean uses it when the app runs in a single
     * process.
     */
    public static boolean getBooleanFromPrefs(Context context, String tableName, String key, boolean defaultValue) {
        String fileName = resolveTableName(tableName, key);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && ConfigManager.isKvStoreEnabled(fileName)) {
            return KvStore.get(context, fileName).getBoolean(key, defaultValue);
        }
        SharedPreferences sp = MultiProcessPrefs.getPreferences(context, fileName);
        if (sp == null) return defaultValue;
        return sp.getBoolean(key, defaultValue);
    }

    // Keys in sSpecialKeys are stored in a shared table instead of the given one
    public static String resolveTableName(String tableName, String key) {
        // Within this class, only the *FromPrefs readers call this method; the remote URIs carry
        // the caller's tableName unchanged.
        if (sSpecialKeys.contains(key)) {
            return StringDecoder.decode("");
        }
        return tableName;
    }
}
