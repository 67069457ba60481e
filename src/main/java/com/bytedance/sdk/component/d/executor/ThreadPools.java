/*
 * Builds a small executor for background work.
 */
package com.bytedance.sdk.component.d.executor;

import text.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;

    public static ExecutorService newExecutor() {
        // The unbounded queue never rejects a task, so the pool does not grow past its one core
        // thread. Because core timeout is allowed, that thread exits after 30 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 30,
                keepAliveUnit, new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory(StringDecoder.decode("")));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
