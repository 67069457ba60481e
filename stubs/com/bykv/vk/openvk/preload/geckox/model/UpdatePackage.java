// Stand-in for the ad SDK class UpdatePackage (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

import java.util.List;

public class UpdatePackage {
    private String accessKey;
    private String channel;
    private long version;
    private long localVersion;
    private int packageType;
    private Package fullPackage;
    private Package patch;

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public long getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    public int getPackageType() {
        return packageType;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public Package getPatch() {
        return patch;
    }

    public static class Package {
        private String id;
        private String md5;
        private long length;
        private List<String> urlList;

        public String getId() {
            return id;
        }

        public String getMd5() {
            return md5;
        }

        public long getLength() {
            return length;
        }

        public List<String> getUrlList() {
            return urlList;
        }
    }
}
