/*
 * Gives SDK code one entry point for insert, delete, update and query on named tables, choosing
 * between the local database and a remote provider. When MultiProcessUtils reports multi-process
 * mode, calls go to an IRemoteProvider that is fetched once and cached, addressed by a Uri built
 * from the authority prefix plus the table name. Otherwise they go straight to the DatabaseManager
 * database. Each operation is serialized per table by a lock object from getLock, and failures are
 * swallowed into a neutral result: nothing, 0 or null.
 */
package com.bytedance.sdk.openadsdk.multipro.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.remote.IRemoteProvider;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.AidlServiceManager;
import com.bytedance.sdk.openadsdk.multipro.aidl.ipc.AidlProxyFactory;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.ProviderConfig;
import com.bytedance.sdk.openadsdk.utils.AdCacheUtils;

import text.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ProviderClient {
    /**
     * Maps each table name to its lock object; entries are created on demand and never removed.
     */
    public static final ConcurrentHashMap locks;
    /**
     * Cached once non-null; a null result is looked up again on the next call.
     */
    public static IRemoteProvider remoteProvider;
    static {
        locks = new ConcurrentHashMap();
    }

    public static IRemoteProvider getRemoteProvider(Context context) {
        try {
            if (context == null) {
                AdSdkManager.getContext();
            }

            // After the first successful lookup, later calls return the cached provider without
            // checking the process mode again.
            if (remoteProvider == null) {
                if (MultiProcessUtils.isMultiProcess() == true) {
                    // In multi-process mode the provider is a proxy over a Binder obtained from
                    // AidlServiceManager; otherwise it is the local implementation from
                    // AidlProxyFactory.
                    remoteProvider = IRemoteProvider.Stub.asInterface(AidlServiceManager.getInstance().getBinder(5));
                } else {
                    remoteProvider = AidlProxyFactory.getProvider();
                }
            }
        } catch (Throwable e) {
            // Any failure is logged and the cached value, possibly null, is returned, so every
            // caller checks for null.
            AdCacheUtils.logError(StringDecoder.decode(""));
        }
        return remoteProvider;
    }

    /**
     * Concatenates the provider base URI with fixed decoded segments; callers append the table
     * name directly after the result.
     */
    public static String getAuthorityPrefix() {
        StringBuilder builder = new StringBuilder();
        builder.append(ProviderConfig.BASE_URI);
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }

    public static void insert(Context context, String tableName, ContentValues values) {
        // Null values or an empty table name make the insert a silent no-op.
        if (values == null || TextUtils.isEmpty(tableName) == true) {
        } else {
            // The per-table lock serializes this process's operations on one table while
            // operations on different tables proceed in parallel.
            synchronized (ProviderClient.getLock(tableName)) {
                try {
                    if (MultiProcessUtils.isMultiProcess() == true) {
                        IRemoteProvider provider = ProviderClient.getRemoteProvider(context);
                        if (provider != null) {
                            // The returned Uri, like the local row id below, is discarded, and any
                            // exception is swallowed.
                            provider.insert(Uri.parse(ProviderClient.getAuthorityPrefix() + tableName), values);
                        }
                    } else {
                        DatabaseManager.get(context).getDatabase().insert(tableName, null, values);
                    }
                } catch (Throwable e) {
                }
            }
        }
    }

    public static int delete(Context context, String tableName, String selection, String[] selectionArgs) {
        if (TextUtils.isEmpty(tableName) == true) {
            // An empty table name returns 0 deleted rows without taking a lock.
            return 0;
        } else {
            synchronized (ProviderClient.getLock(tableName)) {
                try {
                    if (!MultiProcessUtils.isMultiProcess()) {
                        // The local path returns the row count reported by the database's delete.
                        return DatabaseManager.get(context).getDatabase().delete(tableName, selection, selectionArgs);
                    } else {
                        IRemoteProvider provider = ProviderClient.getRemoteProvider(context);
                        // An unavailable remote provider is reported as nothing deleted.
                        if (provider == null) {
                            return 0;
                        } else {
                            return provider.delete(Uri.parse(ProviderClient.getAuthorityPrefix() + tableName), selection, selectionArgs);
                        }
                    }
                } catch (Throwable e) {
                    // Any exception, local or remote, also yields 0, so callers cannot tell a
                    // failure from a selection that matched no rows.
                    return 0;
                }
            }
        }
    }

    public static int update(Context context, String tableName, ContentValues values, String selection, String[] selectionArgs) {
        if (values == null || TextUtils.isEmpty(tableName) == true) {
            // Missing values or an empty table name means 0 rows updated.
            return 0;
        } else {
            synchronized (ProviderClient.getLock(tableName)) {
                try {
                    if (!MultiProcessUtils.isMultiProcess()) {
                        return DatabaseManager.get(context).getDatabase().update(tableName, values, selection, selectionArgs);
                    } else {
                        IRemoteProvider provider = ProviderClient.getRemoteProvider(context);
                        if (provider == null) {
                            return 0;
                        } else {
                            return provider.update(Uri.parse(ProviderClient.getAuthorityPrefix() + tableName), values, selection, selectionArgs);
                        }
                    }
                } catch (Throwable e) {
                    // Errors collapse to 0, the same value as an update that matched no rows.
                    return 0;
                }
            }
        }
    }

    /**
     * Query from the database
     *
     * @param tableName     Table name
     * @param projection    Queried columns
     * @param selection     Where condition
     * @param selectionArgs Where condition parameters
     * @param groupBy       Group-by columns
     * @param having        Condition for filtering groups
     * @param orderBy       Sorting rule
     * @return Map from column name to the column's values, or null on failure
     */
    public static Map<String, List<String>> query(Context context, String tableName, String[] projection, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        if (TextUtils.isEmpty(tableName) == true) {
            // An empty table name gives null, the same result as a failure.
            return null;
        } else {
            synchronized (ProviderClient.getLock(tableName)) {
                try {
                    if (!MultiProcessUtils.isMultiProcess()) {
                        // Local results go through cursorToMap, which also closes the cursor.
                        return ProviderClient.cursorToMap(DatabaseManager.get(context).getDatabase().query(tableName, projection, selection, selectionArgs, groupBy, having, orderBy));
                    } else {
                        IRemoteProvider provider = ProviderClient.getRemoteProvider(context);
                        // The remote query takes no groupBy or having; only projection, selection,
                        // arguments and order reach the provider.
                        Map<String, List<String>> result = provider == null ? null : provider.query(Uri.parse(ProviderClient.getAuthorityPrefix() + tableName), projection, selection, selectionArgs, orderBy);
                        return result;
                    }
                } catch (Throwable e) {
                    return null;
                }
            }
        }
    }

    /**
     * Collects all rows of a Cursor into a Map and closes the cursor
     *
     * @param cursor Cursor to decompose
     * @return Resulting map; keys are columns and values are the column's values of every row
     */
    public static Map<String, List<String>> cursorToMap(Cursor cursor) {
        // Pivots rows into columns. Two rows (id=1, name=a) and (id=2, name=b) give {id:[1,2],
        // name:[a,b]}, and each LinkedList keeps row order.
        HashMap<String, List<String>> result = new HashMap();
        if (cursor != null) {
            try {
                String[] columnNames = cursor.getColumnNames();
                // The getCount guard skips moveToNext on an empty cursor, so an empty cursor
                // yields an empty map rather than null.
                while (cursor.getCount() > 0 && cursor.moveToNext()) {
                    int index = 0;
                    int count = columnNames.length;
                    while (index < count) {
                        String name = columnNames[index];
                        if (result.containsKey(name) == false) {
                            result.put(name, new LinkedList());
                        }
                        // Every value is read as a string through the column's index.
                        result.get(name).add(cursor.getString(cursor.getColumnIndex(name)));
                        ++index;
                    }
                }
            } catch (Throwable e) {
            }
            // Runs even after a caught error, so the rows gathered so far are returned and the
            // cursor is closed on every non-null path.
            cursor.close();
            return result;
        }
        return result;
    }

    /**
     * Double-checked creation under the class monitor ensures that two threads asking for a new
     * table's lock get the same object.
     */
    public static Object getLock(String tableName) {
        Object lock = ProviderClient.locks.get(tableName);
        if (lock == null) {
            Class monitor = ProviderClient.class;
            synchronized (monitor) {
                // Read again inside the monitor in case another thread created the lock after the
                // first check.
                lock = ProviderClient.locks.get(tableName);
                if (lock == null) {
                    lock = new Object();
                    ProviderClient.locks.put(tableName, lock);
                }
                return lock;
            }
        }
        return lock;
    }
}
