/*
 * Runs the periodic checks for impression trackers on one background HandlerThread that is created
 * on first use. Each tracker has at most one pending message, whose what is the tracker key and
 * whose obj is the tracker. handleMessage asks the tracker for its state, runs check or resets the
 * timer, and re-enqueues it after getDelay milliseconds while it is still started and unreported.
 * stop cancels a tracker's pending message by key.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

public class TrackerScheduler {
    public static HandlerThread handlerThread;
    public static MessageHandler handler;

    public static void schedule(ImpressionTracker tracker) {
        if (tracker == null) return;
        ensureHandler();
        if (handler != null) {
            handler.enqueue(tracker);
        }
    }

    public static void stop(ImpressionTracker tracker) {
        if (tracker == null) return;
        if (handler != null) {
            try {
                // The Integer key is unboxed here; a null key would throw NullPointerException,
                // which the catch absorbs.
                int what = tracker.getKey();
                if (handler.hasMessages(what)) handler.removeMessages(what);
            } catch (Exception ignored) {
            }
        }
    }

    public static void clear() {
    }

    public static void ensureHandler() {
        // The outer checks skip locking once things exist, and the inner check under the class
        // lock keeps two callers from each starting a thread.
        if (handler != null) return;
        try {
            if (handlerThread == null || !handlerThread.isAlive()) {
                synchronized (TrackerScheduler.class) {
                    if (handlerThread == null || !handlerThread.isAlive()) {
                        handlerThread = new HandlerThread(StringDecoder.decode(""));
                        handlerThread.start();
                        // getLooper blocks until the new thread has prepared its looper.
                        handler = new MessageHandler(handlerThread.getLooper());
                    }
                }
            }
        } catch (Throwable tr) {
            Logger.e(StringDecoder.decode(""),tr.getMessage());
        }
    }

    public static class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        public void enqueue(ImpressionTracker tracker) {
            if (tracker == null) return;

            // Because what is the key, a tracker whose message is still pending is not queued
            // twice.
            int what = tracker.getKey();
            if (!hasMessages(what)) { // 防止重复入队
                Message m = Message.obtain();
                m.what = what;
                m.obj = tracker;
                // The delay comes from the tracker: 100 ms for ViewAreaTracker and 200 ms for
                // StateImpressionTracker.
                sendMessageDelayed(m, tracker.getDelay());
            }
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            ImpressionTracker tracker = (ImpressionTracker) msg.obj;
            if (tracker == null) return;
            // 1 runs the timing check, 2 breaks the visible streak, and any other value drops the
            // tracker without re-enqueueing.
            int state = tracker.checkState();
            if (state == 1) {
                tracker.check();
            } else if (state == 2) {
                tracker.resetVisibleTime();
            } else {
                // state == 3：视图失效或追踪器已销毁，移除跟踪
                TrackerRegistry.remove(tracker.getKey());
                return;
            }

            // A report made in check, or earlier through event 9, ends tracking here.
            if (tracker.isReported()) {
                TrackerRegistry.remove(tracker.getKey());
                return;
            }

            // StateImpressionTracker can end polling here by returning false while it is paused or
            // reset.
            if (tracker.isStarted()) {
                // 仍在追踪时继续下一轮检查
                enqueue(tracker);
            }
        }
    }
}
