/*
 * Downloads one full-package URL into a file-backed buffer in the cache directory and passes the
 * buffer with the package to the next step. The target is built as
 * cacheDir/accessKey/channel/version plus a suffix, then a file named after the URL's last
 * segment. That target must resolve inside cacheDir before any directory is made. configure must
 * run first to supply the download config and cache directory. A failed transfer becomes a
 * DownloadException, which FullPackageTask.shouldRetry accepts. The buffer is released on both the
 * failure and the success path.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.full;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;
import java.io.IOException;

import text.StringDecoder;

public class FullPackageDownloadTask extends Invocation {
    /**
     * Root for all package files. It is set from the second configure argument.
     */
    public File cacheDir;
    /**
     * Holds the downloader used for the transfer. It is set from the first configure argument.
     */
    public GeckoConfig downloader;

    @Override
    public final Object invoke(Callback2 invoker, Object i) throws Throwable {

        @SuppressWarnings("unchecked")
        Pair<Uri, UpdatePackage> pair = (Pair<Uri, UpdatePackage>) i;

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());

        UpdatePackage updatePackage = pair.second;
        String url = pair.first.toString();
        long fileLength = updatePackage.getFullPackage().getLength();
        Buffer buffer;
        // One directory per access key, channel and version, so different versions of a channel do
        // not overwrite each other.
        File parentFile = new File(cacheDir, new StringBuilder().append(updatePackage.getAccessKey()).append(File.separator).append(updatePackage.getChannel()).append(File.separator).append(updatePackage.getVersion()).append(StringDecoder.decode("")).toString());
        File file = new File(parentFile, StringDecoder.decode("").concat(File.separator).concat(getFileName(updatePackage, url)));
        // Canonical paths resolve ".." and links. A channel, version or URL name that would climb
        // out of cacheDir is rejected before mkdirs creates anything.
        checkInside(cacheDir, file);
        parentFile.mkdirs();

        // The buffer is sized to the length the package declares.
        buffer = BufferFactory.create(file, fileLength);

        try {
            downloader.downloader.downloadFile(url, fileLength, new BufferOutputStream(buffer));
        } catch (Throwable throwable) {
            // The buffer is released before rethrowing, so it is not left open when the pipeline
            // retries with the next URL.
            buffer.release();
            throw new DownloadException(new StringBuilder(StringDecoder.decode("")).append(url).append(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getFullPackage().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }
        try {
            // The buffer stays open while later steps use it and is released only after proceed
            // returns or throws.
            return invoker.proceed(new Pair<>(buffer, updatePackage));
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                buffer.release();
            } catch (Exception e) {
                // A failure in release is only logged, so it does not replace the result or the
                // exception from the later steps.
                ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);

        // args[0] must be a GeckoConfig and args[1] a File. A wrong type throws
        // ClassCastException, and fewer than two arguments throw ArrayIndexOutOfBoundsException.
        this.downloader = (GeckoConfig) args[0];
        this.cacheDir = (File) args[1];

    }

    /**
     * Throws IOException with the resolved path when file is not under base. The prefix gets a
     * trailing separator, so /cache-other is not counted as inside /cache. A null base stands for
     * the current working directory.
     */
    private static void checkInside(File base, File file) throws IOException {
        String basePath = (base == null ? new File("") : base).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String path = file.getCanonicalPath();
        if (!path.startsWith(prefix)) {
            throw new IOException(path);
        }
    }

    /**
     * Returns the text after the last match of the delimiter in url. It throws RuntimeException
     * for an empty url, a url without the delimiter, or a url that ends with it. PatchApplyTask
     * also uses it to name the patched output.
     */
    public static String getFileName(UpdatePackage updatePackage, String url) {
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).toString());
        }
        int index = url.lastIndexOf(StringDecoder.decode(""));
        if (index == -1) {
            throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(url)));
        }
        String fileName = url.substring(index + 1);
        if (TextUtils.isEmpty(fileName)) {
            throw new RuntimeException(StringDecoder.decode("").concat(String.valueOf(url)));
        }
        return fileName;
    }
}
