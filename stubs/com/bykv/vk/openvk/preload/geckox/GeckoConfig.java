// Stand-in for the ad SDK class GeckoConfig (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox;

public class GeckoConfig {
    public android.content.Context context;
    public Long appId;
    public String appVersion;
    public String deviceId;
    public String region;
    public String uid;
    public String userId;
    public java.util.List<String> accessKeys;
    public java.io.File resRootDir;
    public boolean statisticsEnabled;
    public java.util.Map<String, String> stepResults;
    public void downloadFile(java.lang.String p0, long p1, com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream p2) { }
    public com.bykv.vk.openvk.preload.geckox.net.Response doPost(String url, String body) throws Exception { return null; }
    public com.bykv.vk.openvk.preload.geckox.GeckoConfig downloader;
    public com.bykv.vk.openvk.preload.geckox.GeckoConfig networkImpl;
    public static java.util.concurrent.Executor getExecutor() { return null; }
    public Object host;
}
