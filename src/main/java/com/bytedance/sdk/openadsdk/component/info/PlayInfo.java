/*
 * Carries the status and duration of one playback, plus either a count and a label or an ad model,
 * depending on the constructor used. Fields the chosen constructor skips keep their Java defaults
 * of zero or null. The finished flag starts false and changes only through setFinished or direct
 * field access.
 */
package com.bytedance.sdk.openadsdk.component.info;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

public class PlayInfo {
    public String label;
    public int status;
    public int duration;
    public int count;
    public AdModel adInfo;
    public boolean finished;

    public PlayInfo(int status, int duration, int count, String label) {
        this.status = status;
        this.duration = duration;
        this.count = count;
        this.label = label;
    }

    public PlayInfo(int status, int duration, AdModel adInfo) {
        this.status = status;
        this.duration = duration;
        this.adInfo = adInfo;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public int getStatus() {
        return status;
    }

    public int getDuration() {
        return duration;
    }

    public AdModel getModel() {
        return adInfo;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public boolean getFinished() {
        return finished;
    }
}
