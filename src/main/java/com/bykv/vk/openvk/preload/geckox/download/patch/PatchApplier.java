/*
 * Turns a downloaded patch into a complete package file. The patch buffer is closed and released
 * first, so only its file on disk is used after that. BsPatch then combines the locally installed
 * version's file with the patch to write a new file beside the patch. The patch file is deleted
 * whether patching succeeds or fails. The rebuilt file is wrapped in a new buffer sized to its
 * length, passed on, and released after the downstream stages finish.
 */
package com.bykv.vk.openvk.preload.geckox.download.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;

import text.StringDecoder;

public class PatchApplier extends Invocation {
    public GeckoConfig context;

    @Override
    public final Object invoke(Callback2 callback, Object i) throws Throwable {
        return applyPatch(callback, (Pair<Buffer, UpdatePackage>) i);
    }

    @Override
    public final void configure(Object... params) {
        super.configure(params);
        // Expects a GeckoConfig as the first parameter; a wrong type throws ClassCastException.
        context = (GeckoConfig) params[0];
    }

    public static Object applyPatch(Callback2<Pair<Buffer, UpdatePackage>> callback, Pair<Buffer, UpdatePackage> i) throws Throwable {
        ErrorLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""),
                i.second.getChannel());
        Buffer buffer = i.first;
        File patchFile = buffer.getFile();
        // From here on only the file at patchFile is used, and it is read by BsPatch and then
        // deleted, so the buffer is closed and released first.
        buffer.close();
        buffer.release();
        // Two levels up from the patch file. With the downloader's layout root/k/c/v…/file this is
        // root/k/c, and the local version's directory is resolved under it. For example, local
        // version 3 gives root/k/c/3/ plus a decoded name.
        File accessKeyDir = patchFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = i.second;

        // Rebuild the new file from the locally installed version and the downloaded patch
        File srcFile = new File(accessKeyDir, updatePackage.getLocalVersion() + File.separator + StringDecoder.decode(""));
        // The output is written beside the patch, and any stale copy from an earlier attempt is
        // deleted first.
        File dstFile = new File(patchFile.getParentFile(), StringDecoder.decode(""));
        FileCleaner.delete(dstFile);

        try {
            BsPatch.patch(srcFile, patchFile, dstFile.getParentFile(), dstFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(e.getMessage()).toString(), e);
        } finally {
            // The patch file is removed in finally, so it does not remain after either success or
            // failure.
            FileCleaner.delete(patchFile);
        }

        // The new buffer is sized from the rebuilt file's actual length on disk.
        buffer = BufferFactory.create(dstFile, dstFile.length());
        try {
            // This stage owns the new buffer and releases it only after the downstream stages
            // return or throw.
            return callback.proceed(new Pair<>(buffer, updatePackage));
        } finally {
            buffer.release();
        }
    }
}
