// Stand-in for the ad SDK class SqlCacheAccess (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.info;

public class SqlCacheAccess {
    public static byte[] get(android.content.Context p0) { return null; }
}
