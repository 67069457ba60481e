/*
 * A LogSink that sends error messages to Android's Log.e, with the tag first passed through
 * Logger.formatTag.
 */
package com.bytedance.sdk.component.network.util;

import android.util.Log;

import com.bytedance.sdk.component.network.util.Logger.LogSink;
import com.bytedance.sdk.component.utils.Logger;

public class AndroidLogger implements LogSink {
    @Override
    public void logError(String tag, String msg) {
        Log.e(Logger.formatTag(tag), msg);
    }

    @Override
    public void logDebug(String tag, String msg) {
        Logger.formatTag(tag);
    }
}
