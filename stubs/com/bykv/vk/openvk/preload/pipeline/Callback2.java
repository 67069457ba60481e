// Stand-in for the ad SDK class Callback2 (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public interface Callback2<T> {
    default Object proceed(OUT p0) { return null; }
    Object proceed(Object obj) throws Exception;
    default Object proceed(android.util.Pair p0) { return null; }
    default Object proceed(java.util.ArrayList p0) { return null; }
    default Object proceed(java.util.HashMap p0) { return null; }
}
