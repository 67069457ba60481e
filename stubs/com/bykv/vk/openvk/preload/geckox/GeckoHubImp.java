// Stand-in for the ad SDK's resource hub (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox;

public class GeckoHubImp {
    public static GeckoHubImp inst(android.content.Context context) { return null; }
    public com.bykv.vk.openvk.preload.falconx.loader.ILoader getGeckoResLoader() { return null; }
    public static void setRandomHost(String host) { }
    public void preload(String deviceId, com.bykv.vk.openvk.preload.geckox.statistic.IStatisticMonitor monitor, java.util.Set<String> accessKeys, com.bykv.vk.openvk.preload.geckox.net.INetWork network) { }
    public void releaseGeckoResLoader(com.bykv.vk.openvk.preload.falconx.loader.ILoader loader) { }
    public com.bykv.vk.openvk.preload.geckox.model.WebResourceResponseModel findResAndMsg(com.bykv.vk.openvk.preload.falconx.loader.ILoader loader, String accessKey, String url) { return null; }
    public int getResCount(com.bykv.vk.openvk.preload.falconx.loader.ILoader loader, String accessKey) { return 0; }
    public static void setThreadPoolExecutor(java.util.concurrent.ThreadPoolExecutor executor) { }
}
