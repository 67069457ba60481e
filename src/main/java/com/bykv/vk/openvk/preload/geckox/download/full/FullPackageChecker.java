/*
 * Checks a downloaded full package before the pipeline continues. The buffer is rewound and
 * streamed through an MD5 check against the checksum in the package's full-package record. Only on
 * a match is the same buffer/package pair handed unchanged to the next stage. A mismatch or read
 * failure becomes a VerifyException that carries the channel, the full-package id and the
 * underlying message, with the original error kept as its cause.
 */
package com.bykv.vk.openvk.preload.geckox.download.full;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.buffer.Buffer;
import com.bykv.vk.openvk.preload.geckox.buffer.stream.BufferInputStream;
import com.bykv.vk.openvk.preload.geckox.exception.VerifyException;
import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.geckox.model.UpdatePackage;
import com.bykv.vk.openvk.preload.geckox.utils.Md5Verifier;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import text.StringDecoder;

public class FullPackageChecker extends Invocation {
    @Override
    public final Object invoke(Callback2 callback, Object i) throws Throwable {
        // The pipeline hands over an untyped value, and this stage expects a Pair. The generic
        // types are not checked at runtime, so a wrong element type only fails later, where it is
        // first used.
        return verifyMd5(callback, (Pair<Buffer, UpdatePackage>) i);
    }

    public static Object verifyMd5(Callback2<Pair<Buffer, UpdatePackage>> callback, Pair<Buffer, UpdatePackage> i) throws Throwable {
        ErrorLogger.log(StringDecoder.decode(""),
                StringDecoder.decode(""),
                i.second.getChannel());
        final Buffer buffer = i.first;
        final UpdatePackage updatePackage = i.second;
        // Rewind first, because the position may still be at the end from whatever wrote the
        // buffer. Without this the checksum would cover only the bytes left after the current
        // position.
        buffer.seek(0);

        try {
            Md5Verifier.verify(new BufferInputStream(buffer), updatePackage.getFullPackage().getMd5());
        } catch (Throwable t) {
            throw new VerifyException(new StringBuilder(StringDecoder.decode("")).append(updatePackage.getChannel()).append(StringDecoder.decode("")).append(updatePackage.getFullPackage().getId()).append(StringDecoder.decode("")).append(t.getMessage()).toString(), t);
        }

        // The input pair is passed on untouched, and whatever the rest of the chain returns
        // becomes this stage's result.
        return callback.proceed(i);
    }
}
