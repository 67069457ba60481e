// Stand-in for the SDK class com.applovin.impl.adview.HandlerTimer (only the members the callers use).
package com.applovin.impl.adview;

public class HandlerTimer {
    public static class TickListener {
    }
    public static class TimerCallback {
    }
}
