/*
 * Gives every caller one shared Handler on a background HandlerThread that starts in the static
 * initializer, and replaces both thread and handler once the thread is no longer alive.
 * Double-checked locking on the class, together with the volatile fields, keeps concurrent callers
 * from creating two threads or two handlers.
 */
package com.bytedance.sdk.component.thread;

import android.os.Handler;
import android.os.HandlerThread;

import text.StringDecoder;

/**
 * 异步执行的handler，如果线程不可用会进行重建。默认3s超时
 */

public class BackgroundHandler {
    public static volatile HandlerThread thread = new HandlerThread(StringDecoder.decode(""), 10);
    /**
     * Starts null and is created lazily on the first getHandler call from the already started
     * thread's looper.
     */
    public static volatile Handler handler;

    public static int timeout = 3000;

    static {
        thread.start();
    }

    public static Handler getHandler() {

        if (thread == null || !thread.isAlive()) {
            synchronized (BackgroundHandler.class) {
                if (thread == null || !thread.isAlive()) {
                    thread = new HandlerThread(StringDecoder.decode(""), -1);
                    thread.start();
                    // getLooper waits until the new thread has prepared its looper, so the handler
                    // is never built on a missing looper.
                    handler = new Handler(thread.getLooper());
                }
            }
        } else if (handler == null) {
            synchronized (BackgroundHandler.class) {
                if (handler == null) {
                    handler = new Handler(thread.getLooper());
                }
            }
        }
        return handler;
    }

    public static int getTimeout() {
        // A zero or negative value assigned directly to timeout is reset to 3000 when read.
        if (timeout <= 0) {
            timeout = 3000;
        }
        return timeout;

    }

}
