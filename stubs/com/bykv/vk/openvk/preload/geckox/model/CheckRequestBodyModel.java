// Stand-in for the ad SDK class CheckRequestBodyModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class CheckRequestBodyModel {
    public void setCustom(java.util.Map<java.lang.String,java.util.Map<java.lang.String,java.lang.Object>> p0) { }
    public void setDeployments(java.util.Map<java.lang.String,java.lang.Object> p0) { }
    public void setLocal(java.util.HashMap p0) { }
    public static class Group {
        public String groupName;
        public Object targetChannels;
    }
    public static class LocalChannel {
        public int localVersion;
    }
    public static class TargetChannel {
    }
}
