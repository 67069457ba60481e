// Stand-in for the ad SDK class ComponentModel (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class ComponentModel {
    public java.util.Map<String, java.util.List<com.bykv.vk.openvk.preload.geckox.model.UpdatePackage>> getPackages() { return null; }
    public java.util.Map<java.lang.String,com.bykv.vk.openvk.preload.geckox.model.ComponentModel.CleanConfig> getUniversalStrategies() { return null; }
    public static class CleanConfig {
        public java.util.List<Item> items;
        public static class Item {
        }
    }
    public static class CleanItem {
        public String channel;
        public int cleanType;
        public java.util.List<Long> versions;
    }
}
