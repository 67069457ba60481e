// Stand-in for the SDK class com.applovin.impl.tracking.VastAd (only the members the callers use).
package com.applovin.impl.tracking;

public class VastAd {
    public static class EventType {
        public static Object PROGRESS;

        public static Object IMPRESSION;

        public static Object ERROR;

        public static Object CLICK;

        public static Object COMPLETE;
    }

    public <R> R getEventTracker() {
        return null;
    }

    public com.applovin.impl.tracking.CompanionResource getCompanionResource() {
        return null;
    }

    public com.applovin.impl.tracking.VastAdData getVastAdData() {
        return null;
    }

    public boolean isDurationBased() {
        return false;
    }

    public int getDurationSeconds() {
        return 0;
    }

    public <R> R getDelayPercent() {
        return null;
    }

    public Object getTrackers(Object p0, String[] p1) {
        return null;
    }

    public java.util.Set<com.applovin.impl.tracking.TrackingEvent> getTrackers(com.applovin.impl.tracking.VastAd.EventType p0, String p1) {
        return null;
    }
}
