// Stand-in for the ad SDK class StatisticModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.statistic.model;

public class StatisticModel {
    public int accessType;
    public Object common;
    public String customJson;
    public String deploymentsJson;
    public Object errorMsg;
    public int httpCode;
    public String localJson;
    public java.util.Map<String, java.util.List<com.bykv.vk.openvk.preload.geckox.model.UpdatePackage>> packages;
    public Object responseHeader;
    public static class PackageStatisticModel {
        public String accessKey;
        public Object channel;
        public long cleanDuration;
        public Object cleanStrategy;
        public int cleanType;
        public int errCode;
        public Object errMsg;
        public int id;
        public int statsType;
    }
}
