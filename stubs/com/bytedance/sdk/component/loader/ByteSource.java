// Stand-in for the ad SDK class ByteSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.loader;

public class ByteSource {
    public byte[] load(java.lang.String p0) { return null; }
}
