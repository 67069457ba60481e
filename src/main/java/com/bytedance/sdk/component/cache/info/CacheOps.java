/*
 * Static entry points for reading and writing the cache database: each call checks its arguments,
 * then forwards to the DatabaseHolder obtained through SqlCacheAccess for the given context.
 * Failures are caught and logged, so callers get a neutral result instead of an exception: nothing
 * for the void methods, 0 rows for delete and update, and null for query.
 */
package com.bytedance.sdk.component.cache.info;

import static text.StringDecoder.decode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.logging.LogHelper;

import java.util.List;

public class CacheOps {

    public static void insert(Context context, String table, ContentValues contentValues) {
        // Null values or an empty table name make the call a no-op, with no database access.
        if (contentValues == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            SqlCacheAccess.get(context).getDatabaseHolder().insert(table, null, contentValues);
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
        }
    }

    public static void insertBatch(Context context, String table, List<CacheEntry> entrys) {
        if (entrys == null || TextUtils.isEmpty(table)) {
            return;
        }
        try {
            SqlCacheAccess.get(context).getDatabaseHolder().insertBatch(table, null, entrys);
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
        }
    }

    public static int delete(Context context, String table, String str2, String[] strArr) {
        if (TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            LogHelper.logInfo(decode(""));
            return SqlCacheAccess.get(context).getDatabaseHolder().delete(table, str2, strArr);
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
            return 0;
        }
    }

    public static int update(Context context, String table, ContentValues values, String str3, String[] strArr) {
        if (values == null || TextUtils.isEmpty(table)) {
            return 0;
        }
        try {
            return SqlCacheAccess.get(context).getDatabaseHolder().update(table, values, str3, strArr);
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
            return 0;
        }
    }

    /**
     * Returns null both for an empty table name and for any failure, so callers must null-check
     * before iterating; the holder itself turns query errors it catches into an empty cursor.
     */
    public static Cursor query(Context context, String table, String[] strArr, String str3, String[] strArr2, String str5, String str6, String str7) {
        if (TextUtils.isEmpty(table)) {
            return null;
        }
        try {
            return SqlCacheAccess.get(context).getDatabaseHolder().query(table, strArr, str3, strArr2, null, null, str7);
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
            return null;
        }
    }

    /**
     * The argument is URI-decoded and the result is executed as one raw SQL statement, so
     * percent-escaped text such as %20 becomes a space before it runs.
     */
    public static void deleteByUri(Context context, String delete) {
        if (TextUtils.isEmpty(delete)) {
            return;
        }
        try {
            SqlCacheAccess.get(context).getDatabaseHolder().execSql(Uri.decode(delete));
        } catch (Throwable th) {
            LogHelper.logInfo(decode(""));
        }
    }
}
