// Stand-in for the ad SDK's elapsed-time holder (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.utils;

public class TimeProvider {
    public long offset;
    public static TimeProvider now() { return new TimeProvider(); }
    public long getElapsedMillis() { return 0L; }
    public long getElapsedTime() { return 0L; }
}
