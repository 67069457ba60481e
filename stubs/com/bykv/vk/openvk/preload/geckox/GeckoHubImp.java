// Stand-in for the ad SDK class GeckoHubImp (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox;

public class GeckoHubImp {
    public com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel findResAndMsg(com.bykv.vk.openvk.preload.falconx.loader.ILoader p0, java.lang.String p1, java.lang.String p2) { return null; }
    public com.bykv.vk.openvk.preload.falconx.loader.ILoader getGeckoResLoader() { return null; }
    public int getResCount(com.bykv.vk.openvk.preload.falconx.loader.ILoader p0, java.lang.String p1) { return 0; }
    public static com.bykv.vk.openvk.preload.geckox.GeckoHubImp inst(android.content.Context p0) { return null; }
    public void releaseGeckoResLoader(com.bykv.vk.openvk.preload.falconx.loader.ILoader p0) { }
    public static void setRandomHost(java.lang.String p0) { }
    public static void setThreadPoolExecutor(java.util.concurrent.ThreadPoolExecutor p0) { }
}
