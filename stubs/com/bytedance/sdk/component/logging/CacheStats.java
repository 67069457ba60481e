// Stand-in for the ad SDK's counter helper CacheStats (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.logging;

import java.util.concurrent.atomic.AtomicLong;

public class CacheStats {
    public static void record(AtomicLong counter, long delta) {
        add(counter, delta);
    }

    public static void add(AtomicLong counter, long delta) {
        if (counter != null) {
            counter.addAndGet(delta);
        }
    }
}
