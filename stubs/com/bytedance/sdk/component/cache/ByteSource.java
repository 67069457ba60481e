// Stand-in for the ad SDK class ByteSource (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.cache;

public interface ByteSource {
    boolean contains(Object obj) ;
    Object get(Object obj) ;
    java.io.InputStream getStream(String str) ;
    boolean putBytes(String str, byte[] bytes) ;
}
