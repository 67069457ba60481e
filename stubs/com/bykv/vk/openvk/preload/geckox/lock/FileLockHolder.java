// Stand-in for the ad SDK class FileLockHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.lock;

public class FileLockHolder {
    public static com.bykv.vk.openvk.preload.geckox.lock.FileLockHolder acquire(java.lang.String p0) { return null; }
    public static com.bykv.vk.openvk.preload.geckox.lock.FileLockHolder lock(java.lang.String p0) { return null; }
    public void release() { }
}
