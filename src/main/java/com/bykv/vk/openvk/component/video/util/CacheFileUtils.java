/*
 * Resolves cache file locations inside a directory and writes byte ranges into an open file. A
 * video's cached data is either a finished file named fileName or an in-progress file with a
 * decoded suffix; getCachedLength checks the finished file first.
 */
package com.bykv.vk.openvk.component.video.util;

import text.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class CacheFileUtils {
    /**
     * Returns the finished file's length if it exists, else the temporary file's length, else 0.
     * Looking up either file creates the directory as a side effect.
     */
    public static long getCachedLength(String dirPath, String fileName) {
        File file = getFile(dirPath, fileName);
        if (file.exists()) {
            return file.length();
        }
        File tempFile = getTempFile(dirPath, fileName);
        if (tempFile.exists()) {
            return tempFile.length();
        }
        return 0;
    }

    public static File getTempFile(String dirPath, String fileName) {
        File file = new File(dirPath);
        // A regular file at the directory path is deleted so that the directory can be created in
        // its place.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName + StringDecoder.decode(""));
    }

    public static File getFile(String dirPath, String fileName) {
        File file = new File(dirPath);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, fileName);
    }

    public static void writeAt(RandomAccessFile randomAccessFile, byte[] buffer, int position, int length, String label) throws IOException {
        try {
            // Writes length bytes from the start of buffer at byte offset position. Any error is
            // caught and printed, and the method returns normally.
            randomAccessFile.seek(position);
            randomAccessFile.write(buffer, 0, length);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
