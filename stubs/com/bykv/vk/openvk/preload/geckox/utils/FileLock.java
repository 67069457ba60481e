// Stand-in for the ad SDK class FileLock (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.utils;

public class FileLock {
    public static FileLock lock(String path, int pid) throws Exception {
        return null;
    }

    public static FileLock tryLock(String path) throws Exception {
        return null;
    }

    public void unlock() throws Exception {
    }

    public void release() throws Exception {
    }
}
