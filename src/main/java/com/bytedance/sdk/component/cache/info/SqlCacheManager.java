/*
 * Wraps the cache's shared SQLiteDatabase in a DatabaseHolder that opens it lazily and reopens it
 * before each operation if it is missing or closed. Each holder method catches its own failures
 * and returns a neutral value (0, -1 or an EmptyCursor). The exception is rethrown instead when a
 * transaction is active on the database, so the transaction's owner sees it. insertBatch is the
 * only holder method that opens its own transaction, writing every valid entry in one commit.
 */
package com.bytedance.sdk.component.cache.info;

import static text.StringDecoder.decode;

import android.content.ContentValues;
import android.content.Context;
import android.database.AbstractCursor;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.logging.ReportHelper;

import java.util.List;

import org.json.JSONObject;

public class SqlCacheManager {

    public Context context;
    public DatabaseHolder databaseHolder;

    /**
     * Keeps the application context; the holder is created once here and returned unchanged by
     * getDatabaseHolder.
     */
    public SqlCacheManager(Context context) {
        try {
            this.context = context.getApplicationContext();
            if (databaseHolder == null) {
                databaseHolder = new DatabaseHolder();
            }
        } catch (Throwable th) {
        }
    }

    public class DatabaseHolder {

        /**
         * Volatile so the unsynchronized first check in openDatabase sees a database assigned by
         * another thread.
         */
        public volatile SQLiteDatabase database = null;

        /**
         * Double-checked: the lock is taken only when the database is missing or closed, and the
         * check repeats inside it so two threads don't both open it. The database comes from the
         * configuration held by CacheManager, and locking is turned off on it after opening.
         */
        private void openDatabase() {
            try {
                if (database == null || !database.isOpen()) {
                    synchronized (this) {
                        if (database == null || !database.isOpen()) {
                            database = CacheManager.getInstance().getConfig().getDatabase(CacheManager.getInstance().getContext());
                            database.setLockingEnabled(false);
                            LogHelper.logInfo(decode(""));
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
                // Outside a transaction an open failure is only printed; the caller then makes its
                // own database call, and that call's catch handles any failure.
                if (inTransaction()) {
                    throw th;
                }
            }
        }

        /**
         * Reads the field once into a local so the null check and the transaction check use the
         * same instance.
         */
        private boolean inTransaction() {
            SQLiteDatabase db = database;
            return db != null && db.inTransaction();
        }

        public void execSql(String str) throws SQLException {
            try {
                openDatabase();
                database.execSQL(str);
            } catch (Throwable th) {
                if (inTransaction()) {
                    throw th;
                }
            }
        }

        /**
         * On failure returns an empty cursor rather than null, so callers can loop over the result
         * without a null check.
         */
        public Cursor query(String str, String[] columns, String str3, String[] selectionArgs, String str5, String str6, String str7) {
            Cursor cursor = null;
            try {
                openDatabase();
                cursor = database.query(str, columns, str3, selectionArgs, str5, str6, str7);
            } catch (Throwable th) {
                th.printStackTrace();
                cursor = new EmptyCursor();
                if (inTransaction()) {
                    throw th;
                }
            }
            return cursor;
        }

        public int update(String str, ContentValues contentValues, String str3, String[] strArr) {
            int updateCount = 0;
            try {
                openDatabase();
                updateCount = database.update(str, contentValues, str3, strArr);
            } catch (Exception e) {
                e.printStackTrace();
                if (inTransaction()) {
                    throw e;
                }
            }
            return updateCount;
        }

        /**
         * Returns the new row id, or -1 when the insert fails; SQLiteDatabase.insert also reports
         * its own failures as -1.
         */
        public long insert(String str, String nullColumnHack, ContentValues contentValues) {
            long id = -1;
            try {
                openDatabase();
                id = database.insert(str, nullColumnHack, contentValues);
            } catch (Exception e) {
                e.printStackTrace();
                if (inTransaction()) {
                    throw e;
                }
            }
            return id;
        }

        /**
         * Synchronized so concurrent batches don't interleave inside one transaction. One
         * ContentValues is refilled per entry and cleared after it, so one row's columns never
         * carry into the next. Null entries, entries without JSON and entries whose encoded JSON
         * is empty are skipped: for [A, null, B] where B encodes to an empty string, only A is
         * inserted. Each row holds the key, the encoded data, the current time and the integers 0
         * and 1.
         */
        public synchronized void insertBatch(String tabName, String nullColumnHack, List<CacheEntry> resultEntry) {
            try {
                openDatabase();
                database.beginTransaction();
                ContentValues values = new ContentValues();
                for (int i = 0; i < resultEntry.size(); i++) {
                    CacheEntry entry = resultEntry.get(i);
                    if (entry != null) {
                        JSONObject jsonObject = entry.getJson();
                        if (jsonObject != null) {
                            values.put(decode(""), entry.getKey());
                            String data = CacheManager.getInstance().getMonitor().encode(jsonObject.toString());
                            if (TextUtils.isEmpty(data)) {
                                values.clear();
                                continue;
                            }
                            values.put(decode(""), data);
                            values.put(decode(""), Long.valueOf(System.currentTimeMillis()));
                            values.put(decode(""), Integer.valueOf(0));
                            values.put(decode(""), 1);
                            // The count column is added only when reporting status is active, the
                            // count is positive and the entry type is 0 or 3.
                            if (ReportHelper.isStatusActive()) {
                                if (entry.getCount() > 0 && (entry.getType() == 0 || entry.getType() == 3)) {
                                    values.put(decode(""), Integer.valueOf(entry.getCount()));
                                }
                            }
                            database.insert(tabName, nullColumnHack, values);
                        }
                        values.clear();
                    }
                }
                // Marking success before endTransaction in the finally block commits the rows. If
                // an exception skips this line, endTransaction rolls the whole batch back, and
                // because a transaction is then active the exception is rethrown.
                database.setTransactionSuccessful();
                LogHelper.logDebugTagged(decode(""), tabName + decode("") + resultEntry.size());
            } catch (Exception e) {
                LogHelper.logDebugTagged(decode(""), tabName + decode("") + resultEntry.size());
                e.printStackTrace();
                if (inTransaction()) {
                    throw e;
                }
            } finally {
                if (database != null) {
                    database.endTransaction();
                }
            }
        }

        public int delete(String str, String str3, String[] strArr) {
            int deleteCount = 0;
            try {
                openDatabase();
                deleteCount = database.delete(str, str3, strArr);
            } catch (Exception e) {
                e.printStackTrace();
                if (inTransaction()) {
                    throw e;
                }
            }
            return deleteCount;
        }

    }

    public DatabaseHolder getDatabaseHolder() {
        return databaseHolder;
    }

    /**
     * Cursor with zero rows and no columns; every getter returns null or zero and isNull always
     * reports true.
     */
    public class EmptyCursor extends AbstractCursor {

        private EmptyCursor() {
        }

        @Override
        public int getCount() {
            return 0;
        }

        @Override
        public String[] getColumnNames() {
            return new String[0];
        }

        @Override
        public String getString(int columnIndex) {
            return null;
        }

        @Override
        public short getShort(int columnIndex) {
            return 0;
        }

        @Override
        public int getInt(int columnIndex) {
            return 0;
        }

        @Override
        public long getLong(int columnIndex) {
            return 0;
        }

        @Override
        public float getFloat(int columnIndex) {
            return 0.0f;
        }

        @Override
        public double getDouble(int columnIndex) {
            return 0.0d;
        }

        @Override
        public boolean isNull(int columnIndex) {
            return true;
        }
    }

}
