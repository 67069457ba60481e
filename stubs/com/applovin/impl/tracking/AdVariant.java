// Stand-in for the SDK class com.applovin.impl.tracking.AdVariant (only the members the callers use).
package com.applovin.impl.tracking;

public class AdVariant {
    public java.util.List<com.applovin.impl.tracking.KeyValuePair> getResources() {
        return null;
    }

    public final java.util.Set<TrackingEvent> trackers = new java.util.HashSet<>();

    public java.util.Set<TrackingEvent> getTrackers() {
        return trackers;
    }

    public String getClickThroughUrl() {
        return null;
    }

    public String getId() {
        return null;
    }
}
