// Stand-in for the ad SDK class IRemoteProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.remote;

public class IRemoteProvider {
    public int delete(android.net.Uri p0, java.lang.String p1, java.lang.String[] p2) { return 0; }
    public void insert(android.net.Uri p0, android.content.ContentValues p1) { }
    public java.util.Map<java.lang.String,java.util.List<java.lang.String>> query(android.net.Uri p0, java.lang.String[] p1, java.lang.String p2, java.lang.String[] p3, java.lang.String p4) { return null; }
    public int update(android.net.Uri p0, android.content.ContentValues p1, java.lang.String p2, java.lang.String[] p3) { return 0; }
    public static class Stub {
        public static com.bytedance.sdk.component.cache.remote.IRemoteProvider asInterface(java.lang.Object p0) { return null; }
    }
}
