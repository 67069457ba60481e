// Stand-in for the ad SDK class Storage (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.bridge;

public class Storage {
    public int cacheSize() { return 0; }
    public java.util.concurrent.Executor executor() { return null; }
    public com.bytedance.sdk.component.bridge.Storage.StorageSink sink() { return null; }
    public static class StorageSink {
        public Object load(java.lang.String p0, com.bytedance.sdk.component.bridge.Storage.StorageSink.LoadCallback p1) { return null; }
        public void save(java.lang.String p0, java.lang.String p1) { }
        public static class LoadCallback {
            public void onLoaded(org.json.JSONObject value) { }
        }
    }
    public static class UrlFilter {
        public boolean matches(java.lang.String p0) { return false; }
        public boolean matches(java.lang.String p0, java.lang.String p1) { return false; }
    }
}
