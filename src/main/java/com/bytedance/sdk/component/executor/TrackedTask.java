/*
 * Wraps a PriorityRunnable for a NamedThreadPool and records its creation time, so that run() can
 * measure both the time spent queued and the time spent running. After the task, it notifies
 * TaskTracker, and when debug logging is on it logs the timings and reports tasks slower than a
 * threshold chosen by the pool name. Ordering and equality delegate to the wrapped task, so a
 * priority queue orders these wrappers by their PriorityRunnable.
 */
package com.bytedance.sdk.component.executor;

import android.os.SystemClock;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

public class TrackedTask implements Comparable, Runnable {

    public PriorityRunnable task = null;
    public NamedThreadPool pool = null;
    /**
     * Set when execute wraps the command, so waitTime includes time spent in the queue.
     * uptimeMillis does not advance in deep sleep.
     */
    public long startTime = 0;
    // 执行当前任务的线程
    public Thread runningThread = null;

    public TrackedTask(PriorityRunnable task, NamedThreadPool pool) {
        this.task = task;
        this.pool = pool;
        this.startTime = SystemClock.uptimeMillis();
    }

    private void logSlowTask(String poolName, String taskName, long cost) {
        Logger.logError(StringDecoder.decode(""), StringDecoder
                .decode("") + poolName + StringDecoder
                .decode("") + taskName + StringDecoder
                .decode("") + cost);
    }

    @Override
    public int compareTo(Object o) {
        // Comparing against anything other than a TrackedTask reports the two as equal.
        if (o instanceof TrackedTask) {
            return task.compareTo(((TrackedTask) o).getTask());
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TrackedTask) {
            // Two wrappers are equal only when this one has a non-null task that equals the
            // other's task.
            return task != null && task.equals(((TrackedTask) o).getTask());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return task.hashCode();
    }

    @Override
    public void run() {
        long beginTime = SystemClock.uptimeMillis();
        // 记录task等待执行的时间
        long waitTime = beginTime - startTime;

        runningThread = Thread.currentThread();
        if (task != null) {
            // An exception from task.run propagates out of this method, so the timing, the
            // TaskTracker call and the logs below are skipped for that task.
            task.run();
        }
        long cost = SystemClock.uptimeMillis() - beginTime;
        if (pool != null) {
            // TaskTracker is notified only for wrappers tied to a pool.
            TaskTracker.onTaskFinished();
        }
        // Everything below, including the slow-task check, runs only when debug logging is
        // enabled.
        if (Logger.isDebugEnabled()) {
            Logger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    pool != null ? pool.getPoolName() : StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    waitTime,
                    StringDecoder.decode(""),
                    cost,
                    StringDecoder.decode(""),
                    task != null ? task.getName() : StringDecoder.decode("")
            );
            String poolName = pool != null ? pool.getPoolName() : StringDecoder.decode("");
            int poolType = 0;
            // As in NamedThreadPool, the hash narrows the branch and equals confirms it. A failed
            // confirmation, or an unknown name, gives -1, and no threshold is then checked.
            int hashCode = poolName.hashCode();
            // Pick the slow-task threshold slot by the pool's name
            if (hashCode != 3107) {
                if (hashCode != 3366) {
                    if (hashCode != 107332) {
                        if (hashCode != 3237136) {
                            if (hashCode == 212371911 && poolName.equals(StringDecoder.decode(""))) {
                                poolType = 4;
                            } else {
                                poolType = -1;
                            }
                        } else if (poolName.equals(StringDecoder.decode(""))) {
                            poolType = 1;
                        } else {
                            poolType = -1;
                        }
                    } else if (poolName.equals(StringDecoder.decode(""))) {
                        poolType = 3;
                    } else {
                        poolType = -1;
                    }
                } else if (poolName.equals(StringDecoder.decode(""))) {
                    poolType = 2;
                } else {
                    poolType = -1;
                }
            } else if (!poolName.equals(StringDecoder.decode(""))) {
                poolType = -1;
            }
            // The thresholds are strict: cases 0 and 1 report above 2000 ms, case 2 above 5000,
            // case 3 above 3000 and case 4 above 1000. For example, a 3500 ms task in a case-3
            // pool is reported, while one taking exactly 3000 ms is not.
            switch (poolType) {
                case 0:
                case 1:
                    if (cost > 2000) {
                        logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode(""),
                                task != null ? task.getName() : StringDecoder.decode(""),
                                cost);
                    }
                    break;
                case 2:
                    if (cost > 5000) {
                        logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode(""),
                                task != null ? task.getName() : StringDecoder.decode(""),
                                cost);
                    }
                    break;
                case 3:
                    if (cost > 3000) {
                        logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode(""),
                                task != null ? task.getName() : StringDecoder.decode(""),
                                cost);
                    }
                    break;
                case 4:
                    if (cost > 1000) {
                        logSlowTask(pool != null ? pool.getPoolName() : StringDecoder.decode(""),
                                task != null ? task.getName() : StringDecoder.decode(""),
                                cost);
                    }
                    break;
            }
        }
    }

    public PriorityRunnable getTask() {
        return this.task;
    }
}
