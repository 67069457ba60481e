// Stand-in for the ad SDK's trim-memory monitor returned by o_2.U() (not in the first commit): only the members its callers use.
package com.applovin.impl.sdk;

public class TrimMemoryMonitor {
    public int lastTrimMemoryLevel;

    public int getLastTrimMemoryLevel() {
        return lastTrimMemoryLevel;
    }

    public boolean applicationPaused;

    public boolean isApplicationPaused() {
        return applicationPaused;
    }
}
