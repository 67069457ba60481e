// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public interface CacheConfig {
    default Object getStore() { return null; }
    String getTableName();
    String getKeyColumn();
    String getValueColumn();
    String getDbName();
    String getExtra1();
    String getExtra2();
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context);
}
