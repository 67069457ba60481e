// Stand-in for the ad SDK's click trackers of an ad (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.model;

public class ClickTracking {
    public String clickLabel;
    public Tracker primaryTracker;
    public Tracker secondaryTracker;
    public Tracker defaultTracker;

    public void setClickLabel(String clickLabel) { this.clickLabel = clickLabel; }
    public Tracker getPrimaryTracker() { return primaryTracker; }
    public Tracker getSecondaryTracker() { return secondaryTracker; }
    public Tracker getDefaultTracker() { return defaultTracker; }

    public static class Tracker {
        public void trackClick(long progress) { }
        public void trackVideoClick(long progress) { }
    }
}
