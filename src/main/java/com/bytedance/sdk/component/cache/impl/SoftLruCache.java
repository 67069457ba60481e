/*
 * Keeps an LRU cache whose values are held through soft references, so the garbage collector may
 * clear them under memory pressure. `size` is the running sum of `sizeOf` over the entries, and
 * `trimToSize` evicts entries from the least recently used end until `size` fits `maxSize`.
 * Subclasses can override `sizeOf`, `create` and `entryRemoved`. `get` and `put` call `create` and
 * `entryRemoved` outside the lock, so those hooks may overlap with other threads' calls.
 */
package com.bytedance.sdk.component.cache.impl;

import android.util.Log;

import text.StringDecoder;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class SoftLruCache<K, V> {

    public final LinkedHashMap<K, SoftReference<V>> map;
    public int putCount;
    public int createCount;
    public int evictionCount;
    public int hitCount;
    public int missCount;
    /**
     * Measured in `sizeOf` units; with the default `sizeOf` this is the entry count.
     */
    public int size;
    public int maxSize;

    public SoftLruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxSize = maxSize;
        // The third argument turns on access order, so each lookup moves its entry to the end and
        // iteration starts at the least recently used entry.
        this.map = new LinkedHashMap(0, 0.75f, true);
    }

    private int safeSizeOf(K key, V value) {
        int result = this.sizeOf(key, value);
        // A negative size would corrupt the running total, so it is rejected here.
        if (result < 0) {
            throw new IllegalStateException(StringDecoder.decode("") + key + StringDecoder.decode("") + value);
        } else {
            return result;
        }
    }


    /**
     * The default charges 1 per entry, which makes `maxSize` a count of entries.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    /**
     * Returning null means nothing is cached for a miss, and `get` then returns null.
     */
    public V create(K key) {
        return null;
    }

    /**
     * `evicted` is true for removals by `trimToSize` and false when a value is replaced or a
     * created value is discarded.
     */
    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        V mapValue;
        synchronized (this) {
            SoftReference<V> mapValueReference = this.map.get(key);
            if (mapValueReference != null) {
                mapValue = mapValueReference.get();
                if (mapValue != null) {
                    ++this.hitCount;
                    return mapValue;
                }

                // The referent was collected; drop the stale entry.
                this.map.remove(key);
            } else {
                mapValue = null;
            }

            ++this.missCount;
        }

        // `create` runs without the lock, so another thread may store the same key before the
        // second block runs.
        V createdValue = this.create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            ++this.createCount;
            SoftReference<V> mapValueReference = this.map.put(key, new SoftReference(createdValue));
            if (mapValueReference != null) {
                mapValue = mapValueReference.get();
            }

            // A value was added meanwhile; keep it instead of the created one.
            if (mapValue != null) {
                this.map.put(key, mapValueReference);
            } else {
                this.size += this.safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            // The discarded created value is reported as removed in favour of the value that
            // stayed.
            this.entryRemoved(false, key, createdValue, mapValue);
            return mapValue;
        } else {
            this.trimToSize(this.maxSize);
            return createdValue;
        }
    }

    public final synchronized String toString() {
        int accesses = this.hitCount + this.missCount;
        // For example, 3 hits and 1 miss give 100*3/4 = 75.
        int hitPercent = accesses != 0 ? 100 * this.hitCount / accesses : 0;
        return String.format(StringDecoder.decode(""), this.maxSize, this.hitCount, this.missCount, hitPercent);
    }

    public final V put(K key, V value) {
        if (key != null && value != null) {
            Object previous;
            synchronized (this) {
                ++this.putCount;
                // The new size is added before the map update, and the displaced value's size is
                // subtracted only if its referent is still alive.
                this.size += this.safeSizeOf(key, value);
                SoftReference<V> previousValue = this.map.put(key, new SoftReference(value));
                previous = null;
                if (previousValue != null) {
                    previous = previousValue.get();
                    if (previous != null) {
                        this.size -= this.safeSizeOf(key, (V) previous);
                    }
                }
            }

            if (previous != null) {
                this.entryRemoved(false, key, (V) previous, value);
            }

            // Trimming happens after the lock is released, and it takes the lock again for each
            // eviction.
            this.trimToSize(this.maxSize);
            return (V) previous;
        } else {
            throw new NullPointerException(StringDecoder.decode(""));
        }
    }

    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                // A negative total, or a nonzero total with an empty map, means the accounting is
                // inconsistent; it is reset by clearing everything.
                if (this.size < 0 || this.map.isEmpty() && this.size != 0) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode("") + this.size + StringDecoder.decode("") + maxSize);
                    this.size = 0;
                    this.map.clear();
                    return;
                }

                if (this.size <= maxSize) {
                    return;
                }

                // Evict the least recently used entry.
                Map.Entry<K, SoftReference<V>> toEvict = this.map.entrySet().iterator().next();

                if (toEvict == null) {
                    return;
                }

                key = toEvict.getKey();
                SoftReference<V> valueReference = toEvict.getValue();
                this.map.remove(key);
                if (valueReference != null) {
                    value = valueReference.get();
                    this.size -= this.safeSizeOf(key, value);
                } else {
                    value = null;
                }

                ++this.evictionCount;
            }


            // The callback runs outside the lock, and `value` is null when its referent was
            // already collected.
            this.entryRemoved(true, key, value, null);
        }
    }
}
