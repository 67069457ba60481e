// Stand-in for the SDK class com.applovin.impl.tracking.VastAd (only the members the callers use).
package com.applovin.impl.tracking;

public class VastAd {
    public static class EventType {
    }
}
