// Stand-in for the ad SDK class Loader (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.imageloader;

public class Loader {
    public java.io.InputStream getCacheStream(java.lang.String p0, java.lang.String p1) { return null; }
    public boolean isCached(java.lang.String p0, java.lang.String p1, java.lang.String p2) { return false; }
    public Object load(java.lang.String p0) { return null; }
}
