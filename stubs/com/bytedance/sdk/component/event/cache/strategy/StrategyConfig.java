// Stand-in for the ad SDK class StrategyConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.event.cache.strategy;

public class StrategyConfig {
    public android.database.sqlite.SQLiteDatabase getDatabase(android.content.Context p0) { return null; }
    public String getDbName() { return null; }
    public String getExtraTable() { return null; }
    public java.lang.String getKeyColumn() { return null; }
    public String getTableName() { return null; }
    public java.lang.String getValueColumn() { return null; }
}
