// Stand-in for the SDK class com.applovin.impl.tracking.Ad2 (only the members the callers use).
package com.applovin.impl.tracking;

public class Ad2 {
    public float getSkipOffset() {
        return 0f;
    }

    public AdVerifications adVerifications;

    public AdVerifications getAdVerifications() {
        return adVerifications;
    }

    public String getOpenMeasurementContentUrl() {
        return null;
    }

    public String getOpenMeasurementCustomReferenceData() {
        return null;
    }
}
