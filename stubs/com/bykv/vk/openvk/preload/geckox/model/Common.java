// Stand-in for the ad SDK's preload request Common model (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.model;

public class Common {
    public long appId;
    public String appVersion;
    public String deviceId;
    public String netType;
    public String accessType;
    public String region;
    public String uid;

    public Common(long appId, String appVersion, String deviceId, String netType, String accessType, String region, String uid) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.netType = netType;
        this.accessType = accessType;
        this.region = region;
        this.uid = uid;
    }
}
