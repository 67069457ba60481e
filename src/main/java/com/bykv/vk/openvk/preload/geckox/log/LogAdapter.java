/*
 * Adapts the logger interface so errors and warnings go to Android's Log with the given tag,
 * message and throwable.
 */
package com.bykv.vk.openvk.preload.geckox.log;

import android.util.Log;

import com.bykv.vk.openvk.preload.geckox.serialization.ModelSerializerHolder;

import text.StringDecoder;

public final class LogAdapter implements Logger {
    @Override
    public final void printLog(String str, Object... objArr) {
        if (objArr == null) {
            StringDecoder.decode("LBFRDQ==");
            return;
        }
        try {
            ModelSerializerHolder.getInstance().serializer.serialize(objArr);
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void logError(String str, String str2, Throwable th) {
        Log.e(str, str2, th);
    }

    @Override
    public final void logWarning(String str, String str2, Throwable th) {
        Log.w(str, str2, th);
    }
}
