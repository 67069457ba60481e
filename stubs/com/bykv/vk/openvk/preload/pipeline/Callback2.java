// Stand-in for the ad SDK interface Callback2 (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.pipeline;

public interface Callback2<T> {
    Object proceed(T value) throws Exception;

    <R> R inputOf(Class cls);

    <R> R outputOf(Class cls);
}
