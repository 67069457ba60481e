// Stand-in for the ad SDK's preload StatisticReporter (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.statistic;

public class StatisticReporter {
    public static void report(com.bykv.vk.openvk.preload.geckox.GeckoConfig config, com.bykv.vk.openvk.preload.geckox.statistic.model.StatisticModel model) { }
}
