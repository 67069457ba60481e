// Stand-in for the ad SDK's table names TableConfig (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.core.storage;

public interface TableConfig {
    String getMainTable();

    String getAltTable();

    String getExtraTable();
}
