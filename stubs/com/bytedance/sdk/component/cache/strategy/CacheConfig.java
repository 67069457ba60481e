// Stand-in for the ad SDK class CacheConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.strategy;

public interface CacheConfig {
    android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context context) ;
    String getDbName() ;
    String getExtra1() ;
    String getExtra2() ;
    default java.lang.CharSequence getFifthToken() { return null; }
    default java.lang.CharSequence getFirstToken() { return null; }
    default java.lang.CharSequence getFourthToken() { return null; }
    String getKeyColumn() ;
    default Object getSecondToken() { return null; }
    default Object getSixthToken() { return null; }
    default Object getStore() { return null; }
    String getTableName() ;
    default Object getThirdToken() { return null; }
    String getValueColumn() ;
}
