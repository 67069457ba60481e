/*
 * Pipeline step that logs the incoming pair and passes the same pair on, returning whatever the
 * rest of the chain returns.
 */
package com.bykv.vk.openvk.preload.geckox.task;

import android.util.Pair;

import com.bykv.vk.openvk.preload.geckox.log.ErrorLogger;
import com.bykv.vk.openvk.preload.pipeline.Callback2;
import com.bykv.vk.openvk.preload.pipeline.Invocation;

import text.StringDecoder;

public class LoggingTask extends Invocation {

    @Override
    public final Object invoke(Callback2 invoker, Object i) throws Throwable {

        // Any input that is not a Pair fails here with ClassCastException.
        Pair pair = (Pair) i;

        ErrorLogger.log(StringDecoder.decode(""), StringDecoder.decode(""), pair);

        return invoker.proceed(pair);
    }
}
