/*
 * Rebuilds a full package from a downloaded patch and passes a buffer over the result on. It
 * closes and releases the patch buffer and takes the first file in the local version's directory
 * as the old package. It then applies the patch with BsPatch into a file named like the full
 * package and runs FileCleaner on the patch. The local version directory is found two levels above
 * the patch file, beside the new version's directory.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.GeckoConfig;
import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.impl.BufferFactory;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.task.update.full.FullPackageDownloadTask;
import com.bykv.vk.openvk.preload.geckox.utils.BsPatch;
import com.bykv.vk.openvk.preload.geckox.utils.FileCleaner;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;
import java.io.IOException;

import text.StringDecoder;

public class PatchApplyTask extends Invocation {
    public GeckoConfig downloader;
    @Override
    public final Object invoke(Callback2 invoker, Object i) throws Throwable {
        return applyPatch(invoker, (Pair) i);
    }

    public static Object applyPatch(Callback2<Pair<Buffer, UpdatePackage>> invoker, Pair<Buffer, UpdatePackage> pair) throws Throwable {

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());

        Buffer buffer = pair.first;
        // The file path is read before the buffer is closed and released, so the patch on disk is
        // no longer held open when BsPatch reads it.
        File patch = buffer.getFile();
        buffer.close();
        buffer.release();

        // For a patch saved directly in its version directory, as PatchDownloadTask does, this is
        // cacheDir/accessKey/channel.
        File parentDir = patch.getParentFile().getParentFile();

        UpdatePackage updatePackage = pair.second;

        // This directory holds the locally installed version, which is the base the patch is
        // applied to.
        File localVersion = new File(parentDir, updatePackage.getLocalVersion() + File.separator + StringDecoder.decode(""));

        File[] files = localVersion.listFiles();
        // listFiles returns null for a missing or unreadable directory. That case and an empty
        // directory both leave no base file, so the step fails.
        if (files == null || files.length == 0) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(localVersion.getAbsolutePath()).toString());
        }

        //假设只有一个文件
        File oldApk = files[0];

        // The output sits next to the patch and takes its name from the first full-package URL,
        // the same name a full download would give it.
        File patched = new File(patch.getParentFile(), StringDecoder.decode("").concat(File.separator).concat(FullPackageDownloadTask.getFileName(updatePackage, updatePackage.getFullPackage().getUrlList().get(0))));

        // Same containment check as the download steps, here against the patch's own directory.
        checkInside(patch.getParentFile(), patched);

        FileCleaner.clean(patched);

        try {
            BsPatch.patch(oldApk, patch, patched.getParentFile(), patched.getName());
        } catch (Exception e) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(e.getMessage()).toString(), e);
        } finally {
            // This is in the finally block, so FileCleaner runs on the patch whether BsPatch
            // succeeds or throws.
            FileCleaner.clean(patch);
        }

        // The new buffer is sized to the patched file's length on disk, not to a declared length.
        buffer = BufferFactory.create(patched, patched.length());

        try {
            //patch应用成功，继续走完整包的流程
            return invoker.proceed(new Pair<Buffer, UpdatePackage>(buffer, updatePackage));
        } finally {
            // The buffer is released whether the later steps return or throw.
            buffer.release();
        }
    }

    @Override
    public final void configure(Object... args) {
        super.configure(args);

        // args[0] must be a GeckoConfig.
        this.downloader = (GeckoConfig) args[0];
    }

    /**
     * Throws IOException with the resolved path when file is not under base. The trailing
     * separator stops a sibling directory with the same prefix from passing.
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
