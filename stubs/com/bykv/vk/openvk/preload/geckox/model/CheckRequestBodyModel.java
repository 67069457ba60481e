// Stand-in for the ad SDK class CheckRequestBodyModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;
import java.util.Map;

public class CheckRequestBodyModel {
    private Common common;
    private Map local;
    private Map<String, Object> deployments;
    private Map<String, Map<String, Object>> custom;

    public void setCommon(Common common) { this.common = common; }
    public void setLocal(Map local) { this.local = local; }
    public void setDeployments(Map<String, Object> deployments) { this.deployments = deployments; }
    public void setCustom(Map<String, Map<String, Object>> custom) { this.custom = custom; }

    public static class Group {
        public String groupName;
        public List<TargetChannel> targetChannels;
    }
    public static class LocalChannel {
        public Long localVersion;
    }
    public static class TargetChannel {
    }
}
