// Stand-in for the ad SDK's network interface (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.net;

public interface INetWork {
    Response doGet(String url) throws Exception;
    Response doPost(String url, java.util.List<android.util.Pair<String, String>> params) throws Exception;
    void downloadFile(String url, long length, com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream outputStream) throws Exception;
    Response doPost(String url, String json) throws Exception;
}
