/*
 * Downloads one patch URL into a file-backed buffer in the cache directory and passes the buffer
 * with the package to the next step. It uses the same cacheDir/accessKey/channel/version layout
 * and containment check as the full download. The file name comes from a fixed decoded string, not
 * from the URL. configure must run first. A failed transfer becomes a DownloadException, which
 * PatchTask.shouldRetry accepts.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import android.net.Uri;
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

public class PatchDownloadTask extends Invocation {
    /**
     * Root for patch files. It is set from the second configure argument.
     */
    public File cacheDir;
    /**
     * Holds the downloader. It is set from the first configure argument.
     */
    public GeckoConfig downloader;

    @Override
    public final Object invoke(Callback2 invoker, Object i) throws Throwable {

        @SuppressWarnings("unchecked")
        Pair<Uri, UpdatePackage> pair = (Pair<Uri, UpdatePackage>) i;

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());

        UpdatePackage updatePackage = pair.second;
        String url = pair.first.toString();
        long fileLength = updatePackage.getPatch().getLength();
        Buffer buffer;
        File parentFile = new File(cacheDir, new StringBuilder().append(updatePackage.getAccessKey()).append(File.separator).append(updatePackage.getChannel()).append(File.separator).append(updatePackage.getVersion()).append(StringDecoder.decode("")).toString());
        // The file name does not depend on the URL, so every patch URL for a version writes to the
        // same file.
        File file = new File(parentFile, StringDecoder.decode(""));
        checkInside(cacheDir, file);
        parentFile.mkdirs();

        // The buffer is sized to the length the patch declares.
        buffer = BufferFactory.create(file, fileLength);

        try {
            downloader.downloader.downloadFile(url, fileLength, new BufferOutputStream(buffer));
        } catch (Throwable throwable) {
            // The buffer is released before rethrowing, so a retry with the next URL starts fresh.
            buffer.release();
            throw new DownloadException(new StringBuilder(StringDecoder.decode("")).append(url).append(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }
        try {
            return invoker.proceed(new Pair<>(buffer, updatePackage));
        } finally {
            // Unlike the full download, an exception from release is not caught here. It leaves
            // the finally block and replaces the result or exception from the later steps.
            buffer.release();
        }
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);

        this.downloader = (GeckoConfig) args[0];
        // args[0] must be a GeckoConfig and args[1] a File. A wrong type throws
        // ClassCastException.
        this.cacheDir = (File) args[1];
    }

    /**
     * Throws IOException when file resolves outside base. A null base stands for the current
     * directory.
     */
    private static void checkInside(File base, File file) throws IOException {
        String basePath = (base == null ? new File("") : base).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        String path = file.getCanonicalPath();
        if (!path.startsWith(prefix)) {
            throw new IOException(path);
        }
    }
}
