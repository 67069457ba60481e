/*
 * Builds the entity for a caught exception. The first stack frame supplies the class, method and
 * line fields. Those are stored next to the full trace, the thread name, the async flag and both
 * tags, and the creation time in wall-clock milliseconds is added last.
 */
package com.ralnevan.insight.entity;

import text.StringDecoder;

/**
 * A reported (not fatal) exception: the entity queued for the batch upload.
 */
public class CrashInfo extends CrashEntity {

    public static CrashInfo create(StackTraceElement first, String stackTrace, String logType, String threadName,
                                   boolean async, String customTag, String errorTag) {
        CrashInfo info = new CrashInfo();
        info.put(StringDecoder.decode(""), logType);
        // The first frame must not be null; the line number it gives can be negative when the line
        // is unknown or the method is native.
        info.put(StringDecoder.decode(""), first.getClassName());
        info.put(StringDecoder.decode(""), first.getMethodName());
        info.put(StringDecoder.decode(""), first.getLineNumber());
        info.put(StringDecoder.decode(""), stackTrace);
        info.put(StringDecoder.decode(""), threadName);
        info.put(StringDecoder.decode(""), async);
        info.put(StringDecoder.decode(""), customTag);
        info.put(StringDecoder.decode(""), errorTag);
        info.put(StringDecoder.decode(""), System.currentTimeMillis());
        return info;
    }
}
