/*
 * Extracts a full-package zip held in a buffer into the directory that contains the buffer's file.
 * ZipExtractor.unzip writes the entries under a folder named after the channel. Any earlier
 * content at the destination is then deleted, and the channel folder is renamed onto it. The next
 * stage receives the buffer's file and the package. Failures during extraction or the rename
 * become RuntimeExceptions that carry the channel, ids, paths and causes.
 */
package com.bykv.vk.openvk.preload.geckox.download.full;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.geckox.utils.ZipExtractor;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;

import text.StringDecoder;

public class FullPackageUnzipper extends Invocation {
    @Override
    public final Object invoke(Callback2 callback, Object i) throws Throwable {
        return unzipFullPackage(callback, (Pair<Buffer, UpdatePackage>) i);
    }

    public static Object unzipFullPackage(Callback2<Pair<File, UpdatePackage>> callback, Pair<Buffer, UpdatePackage> i) throws Throwable {
        ErrorLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""),
                i.second.getChannel());
        Buffer buffer = i.first;
        // Rewind so extraction reads the archive from its first byte.
        buffer.seek(0);
        UpdatePackage updatePackage = i.second;
        // With the downloader's layout, the buffer's file sits inside the per-version directory,
        // so its parent is where the package is unpacked.
        File updateDir = buffer.getFile().getParentFile();

        try {
            ZipExtractor.unzip(new BufferInputStream(buffer), updateDir.getAbsolutePath(), updatePackage.getChannel());
            // close is reached only after a successful unzip; on failure the buffer is left open
            // here.
            buffer.close();
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getFullPackage().getId()).append(StringDecoder.decode("")).append(updateDir.getAbsolutePath()).append(StringDecoder.decode("")).append(e.getMessage()).toString(), e);
        }

        // The archive is extracted into a folder named after the channel, then moved to its final place
        File dst = new File(updateDir, StringDecoder.decode(""));
        // Remove earlier content at the destination so it cannot block the rename below.
        FileCleaner.delete(dst);

        File src = new File(updateDir, updatePackage.getChannel());
        // renameTo reports failure by returning false rather than throwing, so the result must be
        // checked. The message records whether dst exists, which separates a leftover target from
        // a missing source.
        if (!src.renameTo(dst)) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updateDir.getAbsolutePath()).append(StringDecoder.decode("")).append(dst.getAbsolutePath()).append(StringDecoder.decode("")).append(dst.exists()).toString());
        }

        // The buffer is already closed, but its file path is still read here to pass on.
        return callback.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }
}
