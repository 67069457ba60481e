// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.strategy;

public interface CacheConfig {
    String getColumnName() ;
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context) ;
    String getDatabaseName() ;
    String getKeyName() ;
    String getRemoteAuthority() ;
    String getSecret() ;
    String getTableName() ;
}
