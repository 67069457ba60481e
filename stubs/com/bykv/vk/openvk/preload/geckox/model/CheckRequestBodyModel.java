// Stand-in for the ad SDK class CheckRequestBodyModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class CheckRequestBodyModel {
    public static class Group {
    }
    public static class LocalChannel {
        public int localVersion;
    }
    public static class TargetChannel {
    }
}
