// Stand-in for the ad SDK class NamedRunnable (not in this project; members are those the fragments call).
package com.bytedance.sdk.component.dispatch;

public class NamedRunnable {
    public NamedRunnable() { }
    public NamedRunnable(java.lang.String p0) { }
    public void run() { }
}
