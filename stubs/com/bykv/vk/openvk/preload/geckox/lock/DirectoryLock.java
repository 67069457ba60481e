// Stand-in for the ad SDK class DirectoryLock (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.lock;

public class DirectoryLock {
    public void release() { }
    public static com.bykv.vk.openvk.preload.geckox.lock.DirectoryLock tryLock(java.lang.String p0) { return null; }
}
