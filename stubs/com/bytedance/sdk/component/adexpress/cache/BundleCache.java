// Stand-in for the ad SDK class BundleCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.adexpress.cache;

public class BundleCache {
    public Object delete(java.lang.String p0, java.lang.String p1, java.lang.String[] p2) { return null; }
    public Object insert(java.lang.String p0, android.content.ContentValues p1) { return null; }
    public android.database.Cursor query(java.lang.String p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) { return null; }
    public android.database.Cursor query(java.lang.String p0, Object p1, java.lang.String p2, java.lang.String[] p3, Object p4, Object p5, Object p6) { return null; }
    public Object update(java.lang.String p0, android.content.ContentValues p1, java.lang.String p2, java.lang.String[] p3) { return null; }
}
