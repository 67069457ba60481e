// Stand-in for the SDK class com.applovin.impl.tracking.Ad2 (only the members the callers use).
package com.applovin.impl.tracking;

public class Ad2 {
    public float getSkipOffset() {
        return 0f;
    }

    public <R> R getAdVerifications() {
        return null;
    }

    public Object getOpenMeasurementContentUrl() {
        return null;
    }

    public Object getOpenMeasurementCustomReferenceData() {
        return null;
    }
}
