/*
 * Store used when the version directory holds a single file rather than a subdirectory. Both
 * methods canonicalize the given path, which can throw IOException; openStream logs the path and
 * returns null, and exists returns false.
 */
package com.bykv.vk.openvk.preload.geckox.cache.store;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;

import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class FileResourceStore extends ResourceStore {
    public FileResourceStore(File file) {
        super(file);
    }

    @Override
    public final InputStream openStream(File file, String str) throws IOException {
        String canonicalPath = new File(str).getCanonicalPath();
        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), canonicalPath);
        return null;
    }

    @Override
    public final boolean exists(File file, String str) throws IOException {
        new File(str).getCanonicalPath();
        return false;
    }
}
