// Stand-in for the ad SDK class ByteCache (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class ByteCache {
    public byte[] get(java.lang.String p0) { return null; }
    public void put(java.lang.String p0, byte[] p1) { }
}
