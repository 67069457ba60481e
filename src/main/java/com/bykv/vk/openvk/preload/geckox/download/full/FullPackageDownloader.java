/*
 * Downloads a full package into a file-backed buffer and feeds it to the rest of the pipeline.
 * configure must run first, supplying the GeckoConfig whose networkImpl does the transfer and the
 * root download directory. Each invoke takes a Uri/UpdatePackage pair and creates a directory for
 * the access key, channel and version under that root. It then sizes the buffer to the package's
 * declared length and streams the download into it. The buffer is released if the download fails,
 * and otherwise once the downstream stages return or throw.
 */
package com.bykv.vk.openvk.preload.geckox.download.full;

import android.net.Uri;
import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferOutputStream;
import com.bykv.vk.openvk.preload.geckox.exception.DownloadException;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;

import text.StringDecoder;

public class FullPackageDownloader extends Invocation {
    /**
     * Set by configure from params[0], and provides the network implementation used for the
     * download.
     */
    public GeckoConfig context;
    /**
     * Root under which the per access key, channel and version directories are created; set by
     * configure from params[1].
     */
    public File downloadDir;

    @Override
    public final Object invoke(Callback2 callback, Object i) throws Throwable {
        return downloadFullPackage(callback, (Pair<Uri, UpdatePackage>) i);
    }

    @Override
    public final void configure(Object... params) {
        super.configure(params);
        // Parameter order is fixed: a GeckoConfig first, then the download root File. A wrong type
        // throws ClassCastException, and fewer than two parameters throw
        // ArrayIndexOutOfBoundsException.
        context = (GeckoConfig) params[0];
        downloadDir = (File) params[1];
    }

    private Object downloadFullPackage(Callback2<Pair<Buffer, UpdatePackage>> callback, Pair<Uri, UpdatePackage> i) throws Throwable {
        ErrorLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""),
                i.second.getChannel());
        UpdatePackage updatePackage = i.second;
        final String url = i.first.toString();
        long length = updatePackage.getFullPackage().getLength();
        // Example: access key k, channel c and version 5 give downloadDir/k/c/5 followed by a
        // decoded suffix, so each version gets its own directory.
        final File localFile = new File(downloadDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + StringDecoder.decode(""));
        // mkdirs returns false instead of throwing when the directory already exists or cannot be
        // made, and that result is not checked.
        localFile.mkdirs();
        // The length declared in the package metadata is passed so the buffer is created for the
        // expected size.
        final Buffer buffer = BufferFactory.create(new File(localFile, StringDecoder.decode("")), length);
        try {
            context.networkImpl.downloadFile(url, length, new BufferOutputStream(buffer));
        } catch (Throwable t) {
            // Release here before rethrowing, because this path never reaches the finally block
            // below.
            buffer.release();
            throw new DownloadException(new StringBuilder(StringDecoder.decode("")).append(url).append(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getFullPackage().getId()).append(StringDecoder.decode("")).append(t.getMessage()).toString(), t);
        }

        try {
            // Downstream stages read this buffer while it is still held, so it is released only
            // after they return or throw.
            return callback.proceed(new Pair<>(buffer, updatePackage));
        } finally {
            buffer.release();
        }
    }

}
