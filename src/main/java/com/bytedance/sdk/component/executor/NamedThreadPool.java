/*
 * A ThreadPoolExecutor that carries a name and uses it to change its core thread count while it
 * runs. execute wraps every command in a TrackedTask, turning a plain Runnable into a
 * PriorityRunnable first, and submits it through executeSafely. If submission throws,
 * executeSafely runs the command on the calling thread instead, but only when that thread is not
 * the main thread. When ThreadPools is enabled, execute raises the core size once the queue backs
 * up, and afterExecute lowers it again once the queue is empty. shutdown and shutdownNow do
 * nothing for two particular names, and ThreadPoolBuilder fills in defaults for any part left
 * unset.
 */
package com.bytedance.sdk.component.executor;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public class NamedThreadPool extends ThreadPoolExecutor {
    /**
     * The pool's name. execute, afterExecute and shutdown all read it, and a null or empty name
     * turns off core-size tuning because TextUtils.isEmpty treats both as empty.
     */
    public String poolName;

    public NamedThreadPool(String poolName, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        this.poolName = poolName;
    }

    /**
     * Any Throwable from super.execute goes to runFallback, including an exception thrown by the
     * rejection handler. An OutOfMemoryError takes a separate path through handleOutOfMemory but
     * ends in the same fallback.
     */
    private void executeSafely(Runnable command) {
        try {
            super.execute(command);
        } catch (OutOfMemoryError error) {
            this.handleOutOfMemory(command, error);
        } catch (Throwable throwable) {
            runFallback(command, throwable);
        }

    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        if (ThreadPools.isEnabled() && !TextUtils.isEmpty(this.poolName)) {
            BlockingQueue<Runnable> queue = getQueue();
            if (queue != null) {
                String name = poolName;
                int poolType = -1;
                // The hash only pre-selects a branch, and equals against the decoded name must
                // also match before poolType is set. A name that matches no branch keeps -1, and
                // the switch then does nothing.
                int hashCode = name.hashCode();
                // Pick the pool's tuning slot by its name
                if (hashCode != 3366) {
                    if (hashCode != 107332) {
                        if (hashCode == 2993840 && name.equals(StringDecoder.decode(""))) {
                            poolType = 1;
                        }
                    } else if (name.equals(StringDecoder.decode(""))) {
                        poolType = 2;
                    }
                } else if (name.equals(StringDecoder.decode(""))) {
                    poolType = 0;
                }
                // After a task, the core size drops back to 2 or 4, but adjustCoreSize acts only
                // when the queue is empty. For example, a type-2 pool that execute grew to 8
                // returns to 4 once a task finishes with nothing queued.
                switch (poolType) {
                    case 0:
                        adjustCoreSize(queue, 2);
                        break;
                    case 1:
                        adjustCoreSize(queue, 2);
                        break;
                    case 2:
                        adjustCoreSize(queue, 4);
                        break;
                }
            }
        }

    }

    @Override
    public void execute(Runnable command) {
        if (command instanceof PriorityRunnable) {
            this.executeSafely(new TrackedTask((PriorityRunnable) command, this));
        } else {
            // A plain Runnable is adapted into an anonymous PriorityRunnable, with a fixed decoded
            // name, that just forwards run(). This lets TrackedTask always hold a
            // PriorityRunnable.
            PriorityRunnable priorityRunnable = new PriorityRunnable(StringDecoder.decode("")) {
                @Override
                public void run() {
                    command.run();
                }
            };
            this.executeSafely(new TrackedTask(priorityRunnable, this));
        }
        // Tuning runs after submission, so the queue size already counts the command just queued.
        if (ThreadPools.isEnabled() && !TextUtils.isEmpty(this.poolName)) {
            BlockingQueue<Runnable> queue = getQueue();
            if (queue != null) {
                String name = this.poolName;
                int poolType = -1;
                int hashCode = name.hashCode();
                // Pick the pool's tuning slot by its name
                if (hashCode != 3366) {
                    if (hashCode != 107332) {
                        if (hashCode == 2993840 && name.equals(StringDecoder.decode(""))) {
                            poolType = 1;
                        }
                    } else if (name.equals(StringDecoder.decode(""))) {
                        poolType = 2;
                    }
                } else if (name.equals(StringDecoder.decode(""))) {
                    poolType = 0;
                }
                // Growing the core size is how threads get added here, because with an unbounded
                // queue such as the builder's default, ThreadPoolExecutor never starts threads
                // beyond the core. Case 0 targets cpuCount + 2 when the queue holds at least twice
                // the current core size: with a core of 2, that means 4 or more queued tasks. Case
                // 1 goes to 5 at 5 queued, and case 2 goes to 8 at 8 queued.
                switch (poolType) {
                    case 0:
                        adjustCoreSizeIfBusy(queue, ThreadPools.cpuCount + 2, getCorePoolSize() * 2);
                        break;
                    case 1:
                        adjustCoreSizeIfBusy(queue, 5, 5);
                        break;
                    case 2:
                        adjustCoreSizeIfBusy(queue, 8, 8);
                        break;
                }
            }
        }
    }

    @Override
    public void shutdown() {
        // For the two matching names the call is ignored, and the pool keeps accepting and running
        // tasks.
        if (!StringDecoder.decode("").equals(poolName) && !StringDecoder.decode("").equals(poolName)) {
            super.shutdown();
        }
    }

    @Override
    public List<Runnable> shutdownNow() {
        if (!StringDecoder.decode("").equals(poolName) && !StringDecoder.decode("").equals(poolName)) {
            return super.shutdownNow();
        }
        // For those names no tasks are drained, and the caller gets an empty list.
        return Collections.emptyList();
    }

    private void handleOutOfMemory(Runnable command, OutOfMemoryError error) {
        runFallback(command, error);
    }

    private void runFallback(Runnable command, Throwable error) {
        // The fallback runs the command synchronously on the calling thread. A thread without a
        // Looper has myLooper() null, which differs from the main looper, so it runs the command
        // too. On the main thread the command is dropped. An error thrown by the command is logged
        // and not rethrown.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                command.run();
            } catch (Throwable throwable) {
                Logger.logThrowable("", StringDecoder.decode(""), throwable);
            }
        }

    }

    private void adjustCoreSize(BlockingQueue<Runnable> queue, int newCoreSize) {
        // Shrinking happens only when the queue is empty and the size actually differs. If
        // setCorePoolSize rejects the value, the exception message is logged as a warning and the
        // size stays as it was.
        if (getCorePoolSize() != newCoreSize && queue != null && queue.size() <= 0) {
            try {
                setCorePoolSize(newCoreSize);
                Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""), poolName, StringDecoder.decode(""), getCorePoolSize(),
                        StringDecoder.decode(""), getMaximumPoolSize());
            } catch (Exception e) {
                Logger.logWarning(StringDecoder.decode(""), e.getMessage());
            }
        }

    }

    private void adjustCoreSizeIfBusy(BlockingQueue<Runnable> queue, int newCoreSize, int threshold) {
        // The mirror of adjustCoreSize: the core size changes only once the queue length reaches
        // the threshold, with the same warning-and-keep behaviour on failure.
        if (getCorePoolSize() != newCoreSize && queue != null && queue.size() >= threshold) {
            try {
                setCorePoolSize(newCoreSize);
                Logger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""), poolName, StringDecoder.decode(""), getCorePoolSize(),
                        StringDecoder.decode(""), getMaximumPoolSize());
            } catch (Exception e) {
                Logger.logWarning(StringDecoder.decode(""), e.getMessage());
            }
        }

    }

    public String getPoolName() {
        return this.poolName;
    }

    /**
     * Collects pool settings through chained setters. build() supplies a thread factory, rejection
     * handler and queue when any of them is null.
     */
    public static class ThreadPoolBuilder {

        public RejectedExecutionHandler rejectedHandler;
        public String name;
        public int coreSize;
        public long keepAliveTime;
        public TimeUnit timeUnit;
        public int maxSize;
        public BlockingQueue<Runnable> workQueue;
        public ThreadFactory threadFactory;
        /**
         * Used only when build() creates the thread factory itself, so it has no effect once
         * setThreadFactory has been called.
         */
        public int priority = 5;

        public ThreadPoolBuilder() {
            name = StringDecoder.decode("");
            coreSize = 1;
            keepAliveTime = 30;
            timeUnit = TimeUnit.SECONDS;
            // With the default unbounded queue this maximum is never reached, since threads beyond
            // the core start only when the queue refuses a task.
            maxSize = Integer.MAX_VALUE;
            workQueue = null;
            threadFactory = null;
        }

        public ThreadPoolBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public ThreadPoolBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public ThreadPoolBuilder setCoreSize(int coreSize) {
            this.coreSize = coreSize;
            return this;
        }

        public ThreadPoolBuilder setKeepAliveTime(long keepAliveTime) {
            this.keepAliveTime = keepAliveTime;
            return this;
        }

        public ThreadPoolBuilder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public ThreadPoolBuilder setWorkQueue(BlockingQueue<Runnable> workQueue) {
            this.workQueue = workQueue;
            return this;
        }

        public ThreadPoolBuilder setThreadFactory(ThreadFactory threadFactory) {
            this.threadFactory = threadFactory;
            return this;
        }

        public ThreadPoolBuilder setRejectedHandler(RejectedExecutionHandler rejectedHandler) {
            this.rejectedHandler = rejectedHandler;
            return this;
        }

        public NamedThreadPool build() {
            if (threadFactory == null) {
                // The provider is read at build time, so a provider installed later through
                // ThreadFactoryHolder affects only pools built after that.
                threadFactory = ThreadFactoryHolder.getProvider().createThreadFactory(priority, name);
            }
            if (rejectedHandler == null) {
                rejectedHandler = ThreadPools.createDiscardPolicy();
            }
            if (workQueue == null) {
                // The default queue is unbounded, so execute-time core growth is the only way to
                // gain threads.
                workQueue = new LinkedBlockingQueue<>();
            }
            return new NamedThreadPool(name, coreSize, maxSize, keepAliveTime, timeUnit, workQueue, threadFactory, rejectedHandler);
        }
    }
}
