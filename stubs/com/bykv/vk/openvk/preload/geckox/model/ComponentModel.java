// Stand-in for the ad SDK's preload ComponentModel (check response data) (not in the first commit): only the members its callers use.
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;
import java.util.Map;

public class ComponentModel {
    private Map<String, List<UpdatePackage>> packages;
    private Map<String, CleanConfig> universalStrategies;

    public Map<String, List<UpdatePackage>> getPackages() {
        return packages;
    }

    public Map<String, CleanConfig> getUniversalStrategies() {
        return universalStrategies;
    }

    public static class CleanConfig {
        public List<CleanItem> items;
    }

    public static class CleanItem {
        public String channel;
        public int cleanType;
        public List<Long> versions;
    }
}
