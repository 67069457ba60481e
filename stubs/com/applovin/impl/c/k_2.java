// Stand-in for the SDK class com.applovin.impl.c.k_2 (only the members the callers use).
package com.applovin.impl.c;

public class k_2 {
    public long offsetSeconds = -1L;
    public int progressPercent = -1;

    public boolean a(long playedSeconds, int playedPercent) {
        return (offsetSeconds >= 0L && playedSeconds >= offsetSeconds) || (progressPercent >= 0 && playedPercent >= progressPercent);
    }
}
