/*
 * Defines two named charsets, the first being the only one LineReader accepts, and recursively
 * empties a directory.
 */
package com.bytedance.sdk.component.cache.disk;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import text.StringDecoder;

public final class FileUtils {
    public static final Charset PRIMARY_CHARSET = Charset.forName(StringDecoder.decode(""));
    public static final Charset SECONDARY_CHARSET = Charset.forName(StringDecoder.decode(""));

    /**
     * Deletes everything under the directory but keeps the directory itself. A null listing (not a
     * directory, or unreadable) or any child that fails to delete throws IOException, and earlier
     * deletions stay in place.
     */
    public static void deleteContents(File file) throws IOException {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    deleteContents(child);
                }
                if (!child.delete()) {
                    throw new IOException(StringDecoder.decode("") + child);
                }
            }
            return;
        }
        throw new IOException(StringDecoder.decode("") + file);
    }
}
