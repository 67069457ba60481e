/*
 * Thread factory that puts every thread in one named group and numbers threads from 1 upward with
 * an atomic counter, so concurrent calls get distinct names.
 */
package com.bytedance.sdk.component.d.executor;

import text.StringDecoder;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    public final AtomicInteger counter = new AtomicInteger(1);
    public final ThreadGroup group;

    public NamedThreadFactory(String name) {
        group = new ThreadGroup(StringDecoder.decode("") + name);
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(group, r, StringDecoder.decode("")
                + counter.getAndIncrement());
        // Threads inherit daemon status from their creator, so this forces non-daemon threads.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        return t;
    }
}
