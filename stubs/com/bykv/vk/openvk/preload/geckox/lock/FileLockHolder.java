// Stand-in for the ad SDK class FileLockHolder (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.lock;

public class FileLockHolder {
    public static FileLockHolder acquire(String path) {
        return null;
    }

    public static FileLockHolder lock(String path) {
        return null;
    }

    public void release() {
    }
}
