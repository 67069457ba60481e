/*
 * Keeps up to maxSize idle objects for reuse. acquire returns one without blocking, or null when
 * none are idle, and release resets an object before trying to keep it.
 */
package com.bytedance.sdk.component.executor.handler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class ObjectPool<T extends Recyclable> {
    public BlockingQueue<T> pool = new LinkedBlockingQueue<T>();
    public int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public static ObjectPool create(int maxSize) {
        return new ObjectPool(maxSize);
    }

    public T acquire() {
        T value = pool.poll();
        return value;
    }

    public boolean release(final T obj) {
        if (obj == null) {
            return false;
        }
        // The object is reset before the size check, so even a rejected object comes back with its
        // state cleared, and the caller can then discard it.
        obj.release();
        if (pool.size() >= maxSize) {
            return false;
        }
        return pool.offer(obj);
    }

}
