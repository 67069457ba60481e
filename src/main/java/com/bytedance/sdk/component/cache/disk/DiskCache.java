/*
 * Adapts a DiskLruCache to the ByteSource interface, keeping each key's bytes in value index 0 of
 * its entry. The constructor opens the cache in the given directory with the given size limit and
 * executor. If opening throws, the failure is only logged and diskLruCache stays null; after that
 * every lookup returns null or false and every write returns false. Reads either copy the entry
 * into memory or hand back its stream, and writes commit the editor and then flush the cache.
 */
package com.bytedance.sdk.component.cache.disk;

import android.util.Log;

import com.bytedance.sdk.component.cache.ByteSource;
import com.bytedance.sdk.component.cache.digest.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import text.StringDecoder;

public class DiskCache implements ByteSource {
    /**
     * Kept as given; the constructor also passes it to DiskLruCache.open as the size limit.
     */
    public long maxSize;
    public DiskLruCache diskLruCache;

    public DiskCache(File file, long maxSize, ExecutorService executorService) {
        this.maxSize = maxSize;
        try {
            this.diskLruCache = DiskLruCache.open(file, 20210302, 1, maxSize, executorService);
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
        }
    }

    /**
     * The key must be a String; any other type fails with ClassCastException.
     */
    @Override
    public Object get(Object obj) {
        return getBytes((String) obj);
    }

    @Override
    public boolean contains(Object obj) {
        return containsKey((String) obj);
    }

    /**
     * Only the presence of a snapshot matters, so it is closed in the finally block right after
     * the check. An IOException is logged and counts as not found.
     */
    public boolean containsKey(String str) {
        if (this.diskLruCache == null) {
            return false;
        }
        DiskLruCache.Snapshot snapshot = null;
        boolean found = false;
        try {
            try {
                snapshot = this.diskLruCache.get(str);
                if (snapshot != null) {
                    found = true;
                }
            } catch (IOException e) {
                Log.w(StringDecoder.decode(""), e.getMessage());
            }
            return found;
        } finally {
            IoUtils.closeQuietly(snapshot);
        }
    }

    /**
     * Copies the whole first value into a byte array through a 1 KB buffer. Returns null for a
     * null key, a missing entry or a read error.
     */
    public byte[] getBytes(String str) {
        if (this.diskLruCache == null || str == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        InputStream inputStream = null;
        try {
            DiskLruCache.Snapshot snapshot = this.diskLruCache.get(str);
            if (snapshot == null) {
                return null;
            }
            inputStream = snapshot.getInputStream(0);
            if (inputStream != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
            return null;
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    /**
     * Unlike getBytes, the returned stream is left open, so the caller must close it.
     */
    @Override
    public InputStream getStream(String str) {
        if (this.diskLruCache == null) {
            return null;
        }
        try {
            DiskLruCache.Snapshot snapshot = this.diskLruCache.get(str);
            if (snapshot != null) {
                return snapshot.getInputStream(0);
            }
            return null;
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.getMessage());
            return null;
        }
    }

    /**
     * Writing follows the order edit, write, commit, flush. A null editor or the NULL_STREAM
     * placeholder yields false without writing. On an IOException the edit is aborted, and any
     * error from abort is ignored.
     */
    @Override
    public boolean putBytes(String str, byte[] bytes) {
        if (this.diskLruCache == null || bytes == null || str == null) {
            return false;
        }
        DiskLruCache.Editor editor = null;
        OutputStream outputStream = null;
        try {
            editor = this.diskLruCache.edit(str);
            if (editor == null) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
                return false;
            }
            outputStream = editor.newOutputStream(0);
            if (outputStream == DiskLruCache.NULL_STREAM) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode(""));
                return false;
            }
            outputStream.write(bytes);
            editor.commit();
            this.diskLruCache.flush();
            return true;
        } catch (IOException e) {
            Log.w(StringDecoder.decode(""), e.toString());
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
            return false;
        } finally {
            IoUtils.closeQuietly(outputStream);
        }
    }
}
