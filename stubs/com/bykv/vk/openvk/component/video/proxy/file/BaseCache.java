// Stand-in for the ad SDK class BaseCache (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.component.video.proxy.file;

public class BaseCache {
    public void acquire(java.lang.String p0) { }
    public java.io.File getCachedFile(java.lang.String p0) { return null; }
    public java.io.File getFile(java.lang.String p0) { return null; }
    public java.io.File getTempFile(java.lang.String p0) { return null; }
    public void release() { }
    public void release(java.lang.String p0) { }
    public void retain(String key) { }
}
