// Stand-in for the ad SDK class BufferOutputStream (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer.stream;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;

import java.io.IOException;
import java.io.OutputStream;

public class BufferOutputStream extends OutputStream {
    private final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        buffer.write(b, off, len);
    }
}
