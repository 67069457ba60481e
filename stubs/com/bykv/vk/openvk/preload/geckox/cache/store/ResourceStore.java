// Stand-in for the ad SDK class ResourceStore (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.cache.store;

public class ResourceStore {
    public ResourceStore() { }
    public ResourceStore(java.io.File p0) { }
    public boolean exists(java.io.File file, String str) throws java.io.IOException{ return false; }
    public java.io.InputStream openStream(java.io.File file, String str) throws java.io.IOException{ return null; }
}
