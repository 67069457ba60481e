// Stand-in for the ad SDK's statistics monitor (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.statistic;

public interface IStatisticMonitor {
    void upload(String eventName, org.json.JSONObject ret);
}
