// Stand-in for the ad SDK class UpdatePackage (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.model;

public class UpdatePackage {
    public String getAccessKey() { return null; }
    public java.lang.String getChannel() { return null; }
    public Object getFullPackage() { return null; }
    public long getLocalVersion() { return 0L; }
    public int getPackageType() { return 0; }
    public com.bykv.vk.openvk.preload.geckox.model.UpdatePackage.Package getPatch() { return null; }
    public long getVersion() { return 0L; }
    public void setAccessKey(java.lang.String p0) { }
    public void setLocalVersion(long p0) { }
    public static class Package {
        public String getId() { return null; }
        public long getLength() { return 0L; }
        public Object getMd5() { return null; }
        public java.util.List<String> getUrlList() { return null; }
    }
}
