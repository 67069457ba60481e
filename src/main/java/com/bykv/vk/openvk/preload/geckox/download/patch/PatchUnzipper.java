/*
 * Unpacks a zip held in a buffer into the directory that contains the buffer's file. It then
 * renames the channel-named folder produced by ZipExtractor onto the final destination, after
 * deleting whatever was there. The next stage receives the buffer's file path and the package.
 * Extraction errors are reported with the channel and patch id, and a failed rename with the
 * update directory.
 */
package com.bykv.vk.openvk.preload.geckox.download.patch;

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

public class PatchUnzipper extends Invocation {
    @Override
    public final Object invoke(Callback2 callback, Object i) throws Throwable {
        return unzipPatch(callback, (Pair<Buffer, UpdatePackage>) i);
    }

    public static Object unzipPatch(Callback2<Pair<File, UpdatePackage>> callback, Pair<Buffer, UpdatePackage> i) throws Throwable {
        ErrorLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""),
                i.second.getChannel());
        Buffer buffer = i.first;
        UpdatePackage updatePackage = i.second;
        // Rewind so extraction starts at the first byte of the archive.
        buffer.seek(0);
        // Extraction target is the directory that holds the buffer's own file.
        File updateDir = buffer.getFile().getParentFile();

        try {
            ZipExtractor.unzip(new BufferInputStream(buffer), updateDir.getAbsolutePath(), updatePackage.getChannel());
            // close runs only when the unzip completes without throwing.
            buffer.close();
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(e.getMessage()).toString(), e);
        }

        // The archive is extracted into a folder named after the channel, then moved to its final place
        File dst = new File(updateDir, StringDecoder.decode(""));
        // Remove earlier content at the destination so it cannot block the rename.
        FileCleaner.delete(dst);
        // renameTo signals failure only by returning false, so the result is checked explicitly.
        if (!new File(updateDir, updatePackage.getChannel()).renameTo(dst)) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updateDir.getAbsolutePath()).toString());
        }

        // The buffer's file path is still valid after close and is passed on with the package.
        return callback.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }
}
