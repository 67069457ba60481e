// Stand-in for the ad SDK class FileLockHolder (not in this project; members are those the fragments call): holds a FileLock until release.
package com.bykv.vk.openvk.preload.geckox.lock;

import com.bykv.vk.openvk.preload.geckox.utils.FileLock;

public class FileLockHolder {
    private final FileLock lock;

    private FileLockHolder(FileLock lock) {
        this.lock = lock;
    }

    public static FileLockHolder acquire(String path) throws Exception {
        return new FileLockHolder(FileLock.lock(path, android.os.Process.myPid()));
    }

    public static FileLockHolder lock(String path) throws Exception {
        return acquire(path);
    }

    public void release() {
        try {
            lock.release();
        } catch (Exception ignored) {
        }
    }
}
