/*
 * Supplies the cache layer with a shared SQLite database, fetched lazily from DatabaseManager on
 * the first request, plus fixed table, column, key and database names. The single static instance
 * is what SdkInitializer hands to the registry. The remote authority and the secret are always
 * null.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.cache.strategy.CacheConfig;
import com.bytedance.sdk.openadsdk.core.DatabaseManager;

public class AdDatabaseConfig implements CacheConfig {

    public static final AdDatabaseConfig instance = new AdDatabaseConfig();

    /**
     * Volatile so that a thread skipping the lock in getDatabase sees a reference fully published
     * by another thread.
     */
    public volatile SQLiteDatabase database;

    @Override
    public SQLiteDatabase getDatabase(Context context) {
        // 双重检查，懒加载数据库
        if (database == null) {
            synchronized (this) {
                if (database == null) {
                    // The context is used only on this first call; later calls return the stored
                    // database whatever context they pass.
                    database = DatabaseManager.get(context).getDatabase();
                    LogHelper.logInfo(text.StringDecoder.decode(""));
                }
            }
        }
        return database;
    }

    @Override
    public String getTableName() {
        return text.StringDecoder.decode("");
    }

    @Override
    public String getColumnName() {
        return text.StringDecoder.decode("");
    }

    @Override
    public String getKeyName() {
        return text.StringDecoder.decode("");
    }

    @Override
    public String getDatabaseName() {
        return text.StringDecoder.decode("");
    }

    @Override
    public String getRemoteAuthority() {
        return null;
    }

    @Override
    public String getSecret() {
        return null;
    }

}
