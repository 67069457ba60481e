// Stand-in for the ad SDK's preload StatisticModel (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.statistic.model;

import java.util.ArrayList;
import java.util.List;

public class StatisticModel {
    public com.bykv.vk.openvk.preload.geckox.model.Common common;
    public List<PackageStatisticModel> packages = new ArrayList<>();
    public String localJson;
    public String deploymentsJson;
    public String customJson;
    public String accessType;
    public int httpCode;
    public String errorMsg;
    public String responseHeader;

    public static class PackageStatisticModel {
        public String accessKey;
        public String channel;
        public int statsType;
        public long id;
        public String errCode;
        public String errMsg;
        public int cleanType;
        public long cleanDuration;
        public int cleanStrategy;
    }
}
