// Stand-in for the ad SDK class BufferFactory (not in this project; members are those the fragments call).
package com.bykv.vk.openvk.preload.geckox.buffer.impl;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;

import java.io.File;
import java.io.IOException;

public class BufferFactory {
    public static Buffer create(File file, long length) throws IOException {
        return new Buffer(file);
    }
}
