// Stand-in for the ad SDK class INetWork (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.net;

public interface INetWork {
    default Object build() { return null; }
    com.bykv.vk.openvk.preload.geckox.net.Response doGet(String url) throws Exception;
    com.bykv.vk.openvk.preload.geckox.net.Response doPost(String url, String json) throws Exception;
    com.bykv.vk.openvk.preload.geckox.net.Response doPost(String url, java.util.List<android.util.Pair<String, String>> params) throws Exception;
    void downloadFile(String url, long h, com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream outputStream) throws Exception;
    default Object post(com.bytedance.sdk.component.net.http.Request p0) { return null; }
    default Object post(com.bytedance.sdk.component.net.http.RequestBody p0) { return null; }
    default Object post(java.lang.Object p0) { return null; }
    default Object readTimeout(long p0, java.util.concurrent.TimeUnit p1) { return null; }
    default Object url(java.lang.String p0) { return null; }
    default Object writeTimeout(long p0, java.util.concurrent.TimeUnit p1) { return null; }
}
