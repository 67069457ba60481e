// Stand-in for the ad SDK's database accessor SqlCacheAccess (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.cache.info;

import android.content.Context;

public class SqlCacheAccess {
    private static volatile SqlCacheManager instance;

    public static SqlCacheManager get(Context context) {
        if (instance == null) {
            synchronized (SqlCacheAccess.class) {
                if (instance == null) {
                    instance = new SqlCacheManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
