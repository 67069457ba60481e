// Stand-in for the ad SDK class IStatisticMonitor (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.statistic;

public class IStatisticMonitor {
    public void upload(String eventName, org.json.JSONObject ret) { }
}
