// Stand-in for the SDK class com.applovin.impl.tracking.VastAdData (only the members the callers use).
package com.applovin.impl.tracking;

public class VastAdData {
    public long getSkipOffsetSeconds() {
        return 0L;
    }
}
