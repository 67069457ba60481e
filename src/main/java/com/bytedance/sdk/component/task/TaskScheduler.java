/*
 * Queues CacheEntry requests on a single, lazily created RequestDispatcher built over a shared
 * priority queue, and feeds submission statistics back into that same path. submitTask starts the
 * worker if needed, records a statistic and hands the entry to the worker. Once 200 submissions
 * have been counted, the accumulated PerformanceStats are turned into their own entry and
 * submitted as well. Worker creation and shutdown use double-checked locking on this instance, and
 * work that submits or signals from the main looper is moved to the monitor's executor. Callers
 * use initAndFlush to start and wake the worker and stopWorker to end it.
 */
package com.bytedance.sdk.component.task;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.cache.CacheManager;
import com.bytedance.sdk.component.cache.ListenerRegistry;
import com.bytedance.sdk.component.cache.CacheMonitor;
import com.bytedance.sdk.component.cache2.CacheEntry;
import com.bytedance.sdk.component.dispatch.RequestDispatcher;
import com.bytedance.sdk.component.logging.CacheStats;
import com.bytedance.sdk.component.logging.LogHelper;
import com.bytedance.sdk.component.stats.PerformanceStats;
import com.bytedance.sdk.component.task2.PriorityTask;

import text.StringDecoder;

import java.util.Comparator;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();
    /**
     * Shared by every scheduler; recordTask counts into it and dispatchTimed serializes and clears
     * it.
     */
    public static final PerformanceStats stats = new PerformanceStats();

    public static final AtomicLong submittedCount = new AtomicLong(0);
    public static final AtomicLong completedCount = new AtomicLong(0);

    /**
     * Captured once, when the class is loaded.
     */
    public static final long startTimeMillis = System.currentTimeMillis();
    /**
     * Set by recordTask to the current time whenever a submitted entry's meta sequence is 1.
     */
    public static long lastStartMillis = 0;

    public volatile Handler mainHandler;
    /**
     * Replaced only under the lock in startWorker and stopWorker; readers copy it into a local
     * first, because it can become null between a check and a use.
     */
    public volatile RequestDispatcher workerThread;
    public volatile boolean isStarted = false;
    public volatile boolean isStopping = false;
    public final Comparator<CacheEntry> taskComparator;
    public final PriorityBlockingQueue<CacheEntry> taskQueue;

    public TaskScheduler() {
        taskComparator = new Comparator<CacheEntry>() {
            @Override
            public int compare(CacheEntry first, CacheEntry second) {
                return compareTasks(first, second);
            }
        };
        // The queue hands out first the entry that compareTasks ranks smallest, and the initial
        // capacity of 8 grows as needed; this same queue instance is passed to every worker this
        // scheduler creates.
        taskQueue = new PriorityBlockingQueue<>(8, taskComparator);
    }

    public void initAndFlush() {
        // The order matters: the worker must exist before notifyWorker captures it, otherwise the
        // wake-up reaches no thread.
        startWorker();
        notifyWorker();
    }

    public void stopWorker() {
        if (workerThread != null && workerThread.isAlive()) {
            // The unlocked check keeps the already-stopped path free of locking; the repeated
            // check inside the lock stops two callers from quitting the same thread twice.
            synchronized (this) {
                if (workerThread != null && workerThread.isAlive()) {
                    if (mainHandler != null) {
                        // Passing null removes every pending callback and message on the handler,
                        // not only those this class posted.
                        mainHandler.removeCallbacksAndMessages(null);
                    }

                    // The running flag is cleared before the quit call; the build check picks
                    // quitSafely on API 18 and later, where Android provides it, and quit on older
                    // devices.
                    workerThread.setRunning(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        workerThread.quitSafely();
                    } else {
                        workerThread.quit();
                    }

                    // Clearing the field lets a later startWorker create a fresh thread.
                    workerThread = null;
                }
            }
        }
    }

    public boolean startWorker() {
        try {
            // No worker is created once ListenerRegistry reports shutdown, so later submissions
            // reach a worker only if one already exists.
            if (workerThread == null && !ListenerRegistry.isShutdown()) {
                synchronized (this) {
                    if (workerThread == null) {
                        LogHelper.logInfo(StringDecoder.decode(""));
                        workerThread = new RequestDispatcher(taskQueue);
                        workerThread.start();
                        // Returns true only for the call that created the thread; false means a
                        // thread already existed, shutdown was reported, or creation threw.
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable raised while creating or starting the thread is logged and reported as
            // false instead of being propagated.
            LogHelper.logError(t.getMessage());
        }
        return false;
    }

    public void notifyWorker() {
        // Each call adds one to the dropped-count statistic before waking the worker.
        CacheStats.add(stats.getDroppedCount(), 1);

        LogHelper.logWarn(StringDecoder.decode(""));
        // The worker is captured now, so the posted task signals this thread even if the field
        // changes before the task runs.
        final RequestDispatcher worker = workerThread;

        // On the main looper the state change goes to the monitor's executor, or to its fallback
        // executor; if neither exists, the signal is dropped.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            final CacheMonitor monitor = CacheManager.getInstance().getMonitor();
            if (monitor != null) {
                Executor executor = monitor.getExecutor();
                if (executor == null) {
                    executor = monitor.getFallbackExecutor();
                }
                if (executor != null) {
                    executor.execute(new PriorityTask(StringDecoder.decode("")) {
                        @Override
                        public void run() {
                            RequestDispatcher dispatcher = worker;
                            if (dispatcher != null) {
                                dispatcher.enqueueStateChange(2);
                            }
                        }
                    });
                }
            } else {
                LogHelper.logWarn(StringDecoder.decode(""));
            }
        } else if (worker != null) {
            // Off the main looper the worker is signalled directly; with no worker nothing
            // happens.
            worker.enqueueStateChange(2);
        }
    }

    /**
     * Static bridge that lets the anonymous task in recordTask reach the private dispatchTimed of
     * the given scheduler.
     */
    public static void runDeferredOf(TaskScheduler scheduler, CacheMonitor monitor, long l) {
        scheduler.dispatchTimed(monitor, l);
    }

    public PriorityBlockingQueue<CacheEntry> getTaskQueue() {
        return taskQueue;
    }

    // Orders by priority, then by the first and second meta values when both are set.
    private int compareTasks(CacheEntry first, CacheEntry second) {
        // A null entry ranks below any non-null entry, and two nulls tie.
        if (first == null) {
            if (second == null) {
                return 0;
            }
            return -1;
        }
        if (second == null) {
            return 1;
        }

        if (first.getPriority() == second.getPriority()) {
            long aFirst = 0;
            long bFirst = 0;
            if (first.getMeta() != null) {
                aFirst = first.getMeta().getTimestamp();
                bFirst = first.getMeta().getSequence();
            }

            long aSecond = 0;
            long bSecond = 0;
            if (second.getMeta() != null) {
                aSecond = second.getMeta().getTimestamp();
                bSecond = second.getMeta().getSequence();
            }

            // An unset, zero timestamp on either side, including missing meta, makes the pair tie.
            if (aFirst == 0 || aSecond == 0) {
                return 0;
            }

            long diff = aFirst - aSecond;
            // Differences outside int range would change sign when cast, so they count as a tie;
            // for example timestamps 1000 and 1500 give -500, so the earlier entry comes out
            // first.
            if (Math.abs(diff) > Integer.MAX_VALUE) {
                return 0;
            }
            if (diff == 0) {
                if (bFirst == 0 || bSecond == 0) {
                    return 0;
                }
                // Equal timestamps fall back to sequence order, again tying when either sequence
                // is zero.
                return (int) (bFirst - bSecond);
            }
            return (int) diff;
        } else {
            // Lower priority values leave the queue first: priorities 1 and 3 give -2, so the
            // priority 1 entry is taken first.
            return first.getPriority() - second.getPriority();
        }
    }

    public void setMainHandler(Handler handler) {
        mainHandler = handler;
    }

    public void submitTask(CacheEntry entry, int priority) {
        // Starting the worker here means the first submission creates it.
        startWorker();
        CacheMonitor monitor = CacheManager.getInstance().getMonitor();

        RequestDispatcher worker = workerThread;
        if (worker != null) {
            recordTask(monitor, entry);
            // The second argument is true only when the entry's own priority is 4; nothing is
            // queued if no worker could be obtained.
            worker.submitRequest(entry, entry.getPriority() == 4);
        }
    }

    private void recordTask(CacheMonitor monitor, CacheEntry entry) {
        try {
            // Statistics are collected only when a monitor exists and reports them as enabled.
            if (monitor != null && monitor.isStatsEnabled()) {
                long b = 0;
                if (entry != null && entry.getMeta() != null) {
                    b = entry.getMeta().getSequence();
                }

                if (b == 1) {
                    lastStartMillis = System.currentTimeMillis();
                }

                AtomicLong counter = stats.getBytesSent();
                CacheStats.add(counter, 1);

                // Only the submission that brings the counter to exactly 200 triggers a flush, and
                // b, the entry's sequence, is passed along as the timestamp argument.
                if (counter.get() == 200) {
                    // The flush submits to the worker, so on the main looper it runs on the
                    // monitor's executor instead and is skipped when no executor exists.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        Executor executor = monitor.getExecutor();
                        if (executor == null) {
                            executor = monitor.getFallbackExecutor();
                        }
                        if (executor != null) {
                            final CacheMonitor monitorRef = monitor;
                            final long timeRef = b;
                            executor.execute(new PriorityTask(StringDecoder.decode("")) {
                                @Override
                                public void run() {
                                    TaskScheduler.runDeferredOf(TaskScheduler.this, monitorRef, timeRef);
                                }
                            });
                        }
                    } else {
                        LogHelper.logInfo(StringDecoder.decode("") + b);
                        dispatchTimed(monitor, b);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while recording is printed and swallowed, so the caller's submission
            // still goes ahead.
            e.printStackTrace();
        }
    }

    private void dispatchTimed(CacheMonitor monitor, long timestamp) {
        RequestDispatcher worker = workerThread;
        // Without a monitor or a worker nothing is sent, and the statistics are left as they are.
        if (monitor != null && worker != null) {
            CacheEntry request = monitor.createStatsEntry(stats.toJson(timestamp));
            worker.submitRequest(request, true);
            // The statistics are cleared only after their entry has been handed to the worker.
            stats.clear();
        }
    }
}
