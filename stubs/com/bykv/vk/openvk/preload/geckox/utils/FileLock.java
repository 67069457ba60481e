// Stand-in for the ad SDK class FileLock (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class FileLock {
    public static Object lock(java.lang.String p0, int p1) { return null; }
    public void release() { }
    public static com.bykv.vk.openvk.preload.geckox.utils.FileLock tryLock(java.lang.String p0) { return null; }
    public void unlock() { }
}
