/*
 * Lazily created singleton that hands out WeakHandlers, each bound to its own started
 * HandlerThread. obtainThread reuses an idle thread from a pool of at most two before starting a
 * new one, and recycle resets a handler and either keeps it idle or quits its thread. quitWhenIdle
 * stops a looper only once its queue is empty, polling again each second through a second handler.
 */
package com.bytedance.sdk.component.executor.handler;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.bytedance.sdk.component.utils.WeakHandler;

import text.StringDecoder;

public class HandlerThreadManager {

    /**
     * Holds at most 2 idle ThreadHandlers; extras passed to recycle are quit instead.
     */
    public final ObjectPool<ThreadHandler> idlePool = ObjectPool.create(2);
    public Handler workHandler;

    /**
     * Builds one shared work handler with no callback on first use, locking on the class so
     * concurrent first calls create only one thread.
     */
    public Handler getWorkHandler() {
        if (workHandler == null) {
            synchronized (HandlerThreadManager.class) {
                if (workHandler == null) {
                    workHandler = obtainThread(StringDecoder.decode(""));
                }
            }
        }
        return workHandler;

    }

    private HandlerThreadManager() {

    }

    public static HandlerThreadManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * The JVM initializes Holder on its first use, so the singleton is created lazily and exactly
     * once without explicit locking.
     */
    public static class Holder {
        public final static HandlerThreadManager instance = new HandlerThreadManager();

        public static HandlerThreadManager getInstance() {
            return instance;
        }
    }

    public static void scheduleQuit(HandlerThreadManager manager, Handler target, Handler handler) {
        manager.quitWhenIdle(target, handler);
    }

    /** Quits the target looper once its queue is idle, retrying every second otherwise. */
    private void quitWhenIdle(final Handler target, final Handler handler) {
        // MessageQueue.isIdle and Looper.getQueue need API 23 (M); below that the call does
        // nothing and the target looper is left running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (target.getLooper().getQueue().isIdle()) {
                // Pending messages are dropped before quitting, so none run after the decision to
                // stop.
                target.removeCallbacksAndMessages(null);
                target.getLooper().quit();
            } else {
                // The retry is posted on the other handler, because the target's own queue is
                // busy. The check repeats every 1000 ms until the target is idle.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scheduleQuit(HandlerThreadManager.this, target, handler);
                    }
                }, 1000);
            }
        }
    }

    private ThreadHandler createThread(WeakHandler.HandlerCallback callback, String name) {
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        return new ThreadHandler(handlerThread, callback);
    }

    /**
     * A pooled thread gets the new callback, and its rename is posted as a message on that thread
     * itself. Since release cleared the queue, the rename is the first thing it runs. If no thread
     * is idle, a new HandlerThread is started under the given name.
     */
    public WeakHandler obtainThread(WeakHandler.HandlerCallback callback, final String name) {
        ThreadHandler handler = idlePool.acquire();
        final String newName = name;
        if (handler != null) {
            handler.setListener(callback);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName(newName);
                }
            });
        } else {
            handler = createThread(callback, newName);
        }
        return handler;
    }

    public WeakHandler obtainThread(String name) {
        return obtainThread(null, name);
    }

    /**
     * Returns true for any ThreadHandler, whether it was pooled or quit, and false for any other
     * WeakHandler, which is left untouched.
     */
    public boolean recycle(WeakHandler handler) {
        if (handler instanceof ThreadHandler) {
            ThreadHandler threadHandler = (ThreadHandler) handler;
            // The pool is full: the thread is not kept for reuse.
            if (!idlePool.release(threadHandler)) {
                threadHandler.quit();
            }
            return true;
        }
        return false;
    }
}
