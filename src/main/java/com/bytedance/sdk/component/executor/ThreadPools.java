/*
 * Keeps one lazily built, shared executor per kind (cached, fixed, named, priority, priority-core,
 * low-priority, scheduled) in static volatile fields. Each getter creates its pool on first use by
 * double-checked locking on ThreadPools.class, and the execute helpers call the getter when the
 * field is still null and then hand the task to the pool. The priority pools queue waiting tasks
 * in a PriorityBlockingQueue, so PriorityRunnable.compareTo decides which runs next. Every
 * NamedThreadPool-built pool uses createDiscardPolicy, so rejected tasks are dropped rather than
 * thrown back to the caller.
 */
package com.bytedance.sdk.component.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import text.StringDecoder;

public class ThreadPools extends ThreadFactoryHolder {
    /**
     * The pool fields are volatile so that a thread taking the unlocked null check in a getter
     * sees a fully built pool, not a partly constructed one.
     */
    public static volatile ThreadPoolExecutor cachedPool;

    public static volatile ThreadPoolExecutor fixedPool;

    public static volatile ThreadPoolExecutor namedPool;

    public static volatile ThreadPoolExecutor priorityPool;

    public static volatile ScheduledExecutorService scheduledPool;

    public static volatile ThreadPoolExecutor priorityCorePool;

    public static volatile ThreadPoolExecutor lowPriorityPool;

    public static final int cpuCount = Runtime.getRuntime().availableProcessors();

    public static int threadKeepAlive = 120;

    public static boolean enabled = true;

    /**
     * Only held here; it can be set and read back through the accessors below.
     */
    public static TaskErrorHandler errorHandler;

    /**
     * The pool is built on the first call; a null task is ignored.
     */
    public static void executeCached(PriorityRunnable task) {
        if (cachedPool == null) {
            getCachedPool();
        }
        if (task != null && cachedPool != null) {
            cachedPool.execute(task);
        }
    }

    /**
     * There is no null check on the task here, and ThreadPoolExecutor.execute throws
     * NullPointerException for null.
     */
    public static void executeFixed(PriorityRunnable task) {
        if (fixedPool == null) {
            getFixedPool();
        }
        if (fixedPool != null) {
            fixedPool.execute(task);
        }
    }

    public static void executePriority(PriorityRunnable task) {
        if (priorityPool == null) {
            getPriorityPool();
        }
        if (task != null && priorityPool != null) {
            priorityPool.execute(task);
        }
    }

    public static void executeNamed(PriorityRunnable task) {
        if (namedPool == null) {
            // The level 5 applies only if this call creates the pool; an existing named pool is
            // reused as is.
            getNamedPool(5);
        }
        if (task != null && namedPool != null) {
            namedPool.execute(task);
        }
    }

    /**
     * The priority is stored on the task before it is queued, so the low-priority pool's
     * PriorityBlockingQueue orders it by the new value.
     */
    public static void executeLowPriority(PriorityRunnable task, int priority) {
        if (task != null) {
            task.setPriority(priority);
        }
        executeLowPriority(task);
    }

    public static void executeFixed(PriorityRunnable task, int fixedSize) {
        executeFixed(task);
    }

    /**
     * fixedSize is passed on only if this call creates the pool, where it becomes the builder and
     * thread-factory priority, not a thread count. The fixed pool's queue is FIFO, so the priority
     * set here is stored on the task but does not change its position in this pool.
     */
    public static void executeFixedWithPriority(PriorityRunnable task, int priority, int fixedSize) {
        if (fixedPool == null) {
            getFixedPool(fixedSize);
        }
        if (task != null && fixedPool != null) {
            task.setPriority(priority);
            fixedPool.execute(task);
        }
    }

    /**
     * A null task is passed through and then ignored by the one-argument overload.
     */
    public static void executePriority(PriorityRunnable task, int priority) {
        if (task != null) {
            task.setPriority(priority);
        }
        executePriority(task);
    }

    public static void executeLowPriority(PriorityRunnable task) {
        if (lowPriorityPool == null) {
            getLowPriorityPool();
        }
        if (task != null && lowPriorityPool != null) {
            lowPriorityPool.execute(task);
        }
    }

    /**
     * With core size 0 and a SynchronousQueue, a task is never queued: it is handed to an idle
     * thread or a newly started one, and if the pool cannot start another it is rejected and
     * dropped. Threads idle for 5 seconds exit, so an unused pool holds none.
     */
    public static ExecutorService getCachedPool() {
        if (cachedPool == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two pools.
            synchronized (ThreadPools.class) {
                if (cachedPool == null) {
                    cachedPool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setCoreSize(0)
                                    .setPriority(10)
                                    .setKeepAliveTime(5L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new SynchronousQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            10,
                                                            StringDecoder.decode("")))
                                    .build();
                }
            }
        }
        return cachedPool;
    }

    /**
     * The default level of 10 is used only if this call creates the pool.
     */
    public static ExecutorService getFixedPool() {
        return getFixedPool(10);
    }

    /**
     * The PriorityBlockingQueue is unbounded, so this ThreadPoolExecutor never grows past its 4
     * core threads and ordinarily rejects nothing. Queued tasks must be mutually Comparable, such
     * as PriorityRunnable; the queue throws ClassCastException for others.
     */
    public static ExecutorService getPriorityPool() {
        if (priorityPool == null) {
            synchronized (ThreadPools.class) {
                if (priorityPool == null) {
                    priorityPool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setPriority(10)
                                    .setCoreSize(4)
                                    .setKeepAliveTime(20L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new PriorityBlockingQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            10,
                                                            StringDecoder.decode("")))
                                    .build();
                    // Without this, the 4 core threads would stay alive forever; with it they also
                    // exit after 20 idle seconds.
                    priorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return priorityPool;
    }

    /**
     * Same ordering as the priority pool, but limited to 3 threads, kept as a separate pool.
     */
    public static ExecutorService getPriorityCorePool() {
        if (priorityCorePool == null) {
            synchronized (ThreadPools.class) {
                if (priorityCorePool == null) {
                    priorityCorePool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setCoreSize(3)
                                    .setPriority(10)
                                    .setKeepAliveTime(20L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new PriorityBlockingQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            10,
                                                            StringDecoder.decode("")))
                                    .build();
                    priorityCorePool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return priorityCorePool;
    }

    /**
     * At most 2 threads, since the unbounded priority queue means no threads are added beyond the
     * core, with threads timing out after 30 idle seconds.
     */
    public static ExecutorService getLowPriorityPool() {
        if (lowPriorityPool == null) {
            synchronized (ThreadPools.class) {
                if (lowPriorityPool == null) {
                    lowPriorityPool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setPriority(10)
                                    .setCoreSize(2)
                                    .setKeepAliveTime(30L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new PriorityBlockingQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            10,
                                                            StringDecoder.decode("")))
                                    .build();
                    lowPriorityPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return lowPriorityPool;
    }

    /**
     * Two core threads and an unbounded LinkedBlockingQueue mean tasks run in arrival order, at
     * most two at a time. fixedSize sets only the builder and thread-factory priority, and only on
     * first creation.
     */
    public static ExecutorService getFixedPool(int fixedSize) {
        if (fixedPool == null) {
            synchronized (ThreadPools.class) {
                if (fixedPool == null) {
                    fixedPool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setCoreSize(2)
                                    .setPriority(fixedSize)
                                    .setKeepAliveTime(20L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new LinkedBlockingQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            fixedSize,
                                                            StringDecoder.decode("")))
                                    .build();
                    fixedPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return fixedPool;
    }

    /**
     * Built like the fixed pool but kept as a separate instance, so its two threads and FIFO queue
     * are not shared with executeFixed callers.
     */
    public static ExecutorService getNamedPool(int fixedSize) {
        if (namedPool == null) {
            synchronized (ThreadPools.class) {
                if (namedPool == null) {
                    namedPool =
                            new NamedThreadPool.ThreadPoolBuilder()
                                    .setName(StringDecoder.decode(""))
                                    .setCoreSize(2)
                                    .setPriority(fixedSize)
                                    .setKeepAliveTime(20L)
                                    .setTimeUnit(TimeUnit.SECONDS)
                                    .setWorkQueue(new LinkedBlockingQueue<Runnable>())
                                    .setRejectedHandler(createDiscardPolicy())
                                    .setThreadFactory(
                                            getProvider()
                                                    .createThreadFactory(
                                                            fixedSize,
                                                            StringDecoder.decode("")))
                                    .build();
                    namedPool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return namedPool;
    }

    /**
     * Runs all scheduled tasks on one thread from a factory at level 5. Core-thread timeout is not
     * enabled here, so once started the thread stays alive.
     */
    public static ScheduledExecutorService getScheduledPool() {
        if (scheduledPool == null) {
            synchronized (ThreadPools.class) {
                if (scheduledPool == null) {
                    scheduledPool =
                            Executors.newSingleThreadScheduledExecutor(
                                    getProvider()
                                            .createThreadFactory(
                                                    5,
                                                    StringDecoder.decode("")));
                }
            }
        }
        return scheduledPool;
    }

    public static void setThreadKeepAlive(int alive) {
        threadKeepAlive = alive;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ThreadPools.enabled = enabled;
    }

    /** Rejected tasks are silently dropped. */
    public static RejectedExecutionHandler createDiscardPolicy() {
        return new RejectedExecutionHandler() {
            @Override public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
            }
        };

    }

    public static void setErrorHandler(TaskErrorHandler errorHandler) {
        ThreadPools.errorHandler = errorHandler;
    }

    public static TaskErrorHandler getErrorHandler() {
        return errorHandler;
    }
}
