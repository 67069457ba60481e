// Stand-in for the ad SDK class Buffer (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Buffer {
    private final File file;
    private final RandomAccessFile raf;

    public Buffer(File file) throws IOException {
        this.file = file;
        this.raf = new RandomAccessFile(file, "rw");
    }

    public File getFile() {
        return file;
    }

    public void seek(long position) throws IOException {
        raf.seek(position);
    }

    public int read(byte[] b, int off, int len) throws IOException {
        return raf.read(b, off, len);
    }

    public void write(byte[] b, int off, int len) throws IOException {
        raf.write(b, off, len);
    }

    public void close() throws IOException {
        raf.close();
    }

    public void release() throws IOException {
        raf.close();
    }
}
