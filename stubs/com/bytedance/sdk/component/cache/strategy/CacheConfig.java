// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public interface CacheConfig {
    default Object getStore() { return null; }
    default android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context) { return null; }
    default String getTableName() { return null; }
    default String getColumnName() { return null; }
    default String getKeyName() { return null; }
    default String getDatabaseName() { return null; }
    default String getRemoteAuthority() { return null; }
    default String getSecret() { return null; }
    default String getKeyColumn() { return null; }
    default String getValueColumn() { return null; }
    default String getDbName() { return null; }
    default String getExtra1() { return null; }
    default String getExtra2() { return null; }
}
