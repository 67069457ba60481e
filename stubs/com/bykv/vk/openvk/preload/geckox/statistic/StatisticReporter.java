// Stand-in for the ad SDK class StatisticReporter (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.statistic;

public class StatisticReporter {
    public static com.bytedance.sdk.openadsdk.report.BidResponse report(com.bykv.vk.openvk.preload.geckox.GeckoConfig p0, com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel p1) { return null; }
}
