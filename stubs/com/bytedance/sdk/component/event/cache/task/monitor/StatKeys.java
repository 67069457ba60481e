// Stand-in for the ad SDK's store counters StatKeys (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.event.cache.task.monitor;

import java.util.concurrent.atomic.AtomicLong;

public class StatKeys {
    private static final AtomicLong DELETED = new AtomicLong();

    public static AtomicLong deletedCountKey() { return DELETED; }
}
