// Stand-in for the ad SDK class ExceptionReporter (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class ExceptionReporter {
    public static com.bytedance.sdk.openadsdk.report.BidResponse report(java.lang.RuntimeException p0) { return null; }
}
