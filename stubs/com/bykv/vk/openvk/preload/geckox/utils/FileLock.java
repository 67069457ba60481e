// Stand-in for the ad SDK class FileLock (not in this project; members are those the fragments call): a lock file held through java.nio.
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.RandomAccessFile;
import java.nio.channels.OverlappingFileLockException;

public class FileLock {
    private final RandomAccessFile file;
    private java.nio.channels.FileLock lock;

    private FileLock(RandomAccessFile file, java.nio.channels.FileLock lock) {
        this.file = file;
        this.lock = lock;
    }

    public static FileLock lock(String path, int pid) throws Exception {
        RandomAccessFile file = new RandomAccessFile(path, "rw");
        FileLock fileLock = new FileLock(file, file.getChannel().lock());
        file.setLength(0);
        file.writeInt(pid);
        return fileLock;
    }

    public static FileLock tryLock(String path) throws Exception {
        RandomAccessFile file = new RandomAccessFile(path, "rw");
        java.nio.channels.FileLock lock;
        try {
            lock = file.getChannel().tryLock();
        } catch (OverlappingFileLockException held) {
            lock = null;
        }
        if (lock == null) {
            file.close();
            return null;
        }
        return new FileLock(file, lock);
    }

    public void unlock() throws Exception {
        if (lock != null && lock.isValid()) {
            lock.release();
        }
    }

    public void release() throws Exception {
        unlock();
        file.close();
    }
}
