// Stand-in for the SDK class com.applovin.impl.sdk.ad.AdMetadata (only the members the callers use).
package com.applovin.impl.sdk.ad;

public class AdMetadata {
    public boolean hasVideoUrl() {
        return false;
    }

    public <R> R getCloseDelayMs() {
        return null;
    }

    public Object getCloseStyle() {
        return null;
    }

    public String getHtml() {
        return null;
    }

    public int getTextColor() {
        return 0;
    }

    public boolean isProgressEnabled() {
        return false;
    }

    public int getProgressColor() {
        return 0;
    }

    public boolean hasCustomDuration() {
        return false;
    }

    public int getCloseButtonDelayMs() {
        return 0;
    }

    public <R> R getDurationSeconds() {
        return null;
    }

    public <R> R getCloseDelayPercent() {
        return null;
    }

    public <R> R getTrackingDelayMillis() {
        return null;
    }

    public <R> R getAdSession() {
        return null;
    }

    public <R> R getExplicitDelayMillis() {
        return null;
    }

    public <R> R getDelayPercent() {
        return null;
    }

    public <R> R isDurationBased() {
        return null;
    }

}
