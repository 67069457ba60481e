// Stand-in for the ad SDK class RemoteProvider (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache.provider;

public class RemoteProvider {
    public void delete(android.net.Uri p0, Object p1, Object p2) { }
    public String getType(android.net.Uri p0) { return null; }
    public void update(android.net.Uri p0, android.content.ContentValues p1, Object p2, Object p3) { }
}
