/*
 * Holds a progress value and a position in milliseconds as plain mutable fields with no
 * synchronisation. setProgress logs the new value before storing it, while setPosition stores
 * without logging; CountdownTimer writes the position on each animation frame.
 */
package com.bytedance.sdk.openadsdk.component.player;

import com.bytedance.sdk.component.utils.Logger;

import text.StringDecoder;

public final class ProgressState {
    public float progress;
    public long position;

    public float getProgress() {
        return progress;
    }

    public long getPosition() {
        return position;
    }

    public void setProgress(float progress) {
        Logger.logArgs(StringDecoder.decode(""),
                new Object[]{
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + progress + StringDecoder.decode("")
                }
        );
        this.progress = progress;
    }

    public void setPosition(long currentPositionMs) {
        this.position = currentPositionMs;
    }
}
