// Stand-in for the ad SDK class KvStore (not in this project; members are those the fragments call).
package com.bytedance.sdk.component;

public class KvStore {
    public static com.bytedance.sdk.openadsdk.core.DatabaseManager get(android.content.Context p0, java.lang.String p1) { return null; }
}
