/*
 * A WeakHandler tied to the looper of its own HandlerThread. It can be reset for reuse by the
 * handler pool, or have its thread stopped.
 */
package com.bytedance.sdk.component.executor.handler;

import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.WeakHandler;

import java.lang.ref.WeakReference;

public class ThreadHandler extends WeakHandler implements Recyclable {

    public final HandlerThread thread;

    public ThreadHandler(HandlerThread handlerThread, HandlerCallback callback) {
        // The HandlerThread must already be started: its getLooper waits for the looper to be
        // ready but returns null if the thread is not alive. createThread starts it first.
        super(handlerThread.getLooper(), callback);
        this.thread = handlerThread;
    }

    @Override
    public void release() {
        // Drops all pending messages and the weak callback, so a pooled thread runs nothing queued
        // by its previous user and holds no reference to it.
        removeCallbacksAndMessages(null);
        WeakReference<HandlerCallback> callbackRef = callbackReference;
        if (callbackRef != null) {
            callbackRef.clear();
            callbackReference = null;
        }
    }

    public void quit() {
        if (this.thread != null) {
            // Stops the looper, which lets the HandlerThread finish; the handler cannot process
            // messages afterwards.
            this.thread.quit();
        }
    }

    public void setListener(HandlerCallback listener) {
        this.callbackReference = new WeakReference<HandlerCallback>(listener);
    }

}
