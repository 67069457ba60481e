// Stand-in for the ad SDK class TableConfig (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.core.storage;

public class TableConfig {
    public String getAltTable() { return null; }
    public String getMainTable() { return null; }
}
