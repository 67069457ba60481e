/*
 * Checks the file rebuilt from a patch against the full package's MD5, since a correct rebuild
 * must match the full package, then passes the File on. A failure is wrapped in a plain
 * RuntimeException, not a VerifyException, so PatchTask.shouldRetry returns false for it.
 */
package com.bykv.vk.openvk.preload.geckox.task.update.patch;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Verifier;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import java.io.File;

import text.StringDecoder;

public class PatchVerifyTask extends Invocation {
    @Override
    public final Object invoke(Callback2 invoker, Object i) throws Throwable {
        return verify(invoker, (Pair) i);
    }

    public static Object verify(Callback2<Pair<File, UpdatePackage>> invoker, Pair<Buffer, UpdatePackage> pair) throws Throwable {

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair.second.getChannel());

        Buffer buffer = pair.first;
        // Rewinds, so the digest covers the whole rebuilt file.
        buffer.seek(0);

        UpdatePackage updatePackage = pair.second;

        try {
            // The expected digest is the full package's, not the patch's.
            Md5Verifier.verify(new BufferInputStream(buffer), updatePackage.getFullPackage().getMd5());
        } catch (Throwable throwable) {
            throw new RuntimeException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getPatch().getId()).append(StringDecoder.decode("")).append(throwable.getMessage()).toString(), throwable);
        }

        // The next steps get the file; this step does not close or release the buffer.
        return invoker.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }
}
