/*
 * Serves resources stored as separate files below a subdirectory of the version directory.
 * openStream resolves the relative path there and opens the file only after a canonical-path
 * containment check, logging the opened path. exists checks the same location but without the
 * containment check.
 */
package com.bykv.vk.openvk.preload.geckox.cache.store;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;

import text.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class DirectoryResourceStore extends ResourceStore {
    public DirectoryResourceStore(File file) {
        super(file);
    }

    @Override
    public final InputStream openStream(File file, String str) throws IOException {
        // Canonical paths resolve ".." and links, so a name like "../../x" fails the prefix test
        // and throws IOException instead of opening the file.
        File file2 = new File(file, StringDecoder.decode("") + File.separator + str);
        // refuse paths that resolve outside the package directory
        if (file2.getCanonicalPath().startsWith(file.getCanonicalPath() + File.separator)) {
            ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), file2.getAbsolutePath());
            return new FileInputStream(file2.getCanonicalFile());
        }
        throw new IOException(StringDecoder.decode(""));
    }

    @Override
    public final boolean exists(File file, String str) throws IOException {
        return new File(file, StringDecoder.decode("") + File.separator + str).exists();
    }
}
