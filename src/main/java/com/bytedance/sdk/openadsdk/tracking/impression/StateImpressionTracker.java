/*
 * Impression tracker whose visibility depends on lifecycle-style events as well as on the view.
 * Event 0 activates it, 2 or 3 pauses it, and 5 or 6 resets it. Only in the active state can it
 * start polling every 200 ms and count toward its 2000 ms minimum.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * 基于状态事件的展示追踪器。
 */
public class StateImpressionTracker extends ImpressionTracker {

    /**
     * 当前状态：0 初始/重置，1 激活，2 暂停。
     */
    public int state = 0;

    public StateImpressionTracker(Integer key, View v, AdModel ad, int trackType) {
        super(key, v, ad, 2000, trackType);
    }

    @Override
    public void start() {
        // Guards the base start, so event 4 from onEvent does nothing until event 0 has set the
        // state to 1.
        if (state != 1) {
            return;
        }
        super.start();
    }

    @Override
    public boolean isVisible() {
        return VisibilityChecker.isViewVisible(viewRef.get()) && state == 1;
    }

    @Override
    public void handleEvent(int event) {
        if (isReported()) {
            return;
        }

        if (event == 6 || event == 5) {
            state = 0;
            resetVisibleTime();
        }

        if (event == 3 || event == 2) {
            state = 2;
            resetVisibleTime();
        }

        // Event 0 while already active is ignored, and the compareAndSet in the base start also
        // prevents a second schedule.
        if (state != 1 && event == 0) {
            state = 1;
            start();
        }
    }

    @Override
    public void report() {
        super.report();
    }

    @Override
    public boolean isStarted() {
        // Paused or reset states force started to false so the scheduler stops re-enqueueing; in
        // state 1 this returns true even after stop, so polling continues.
        boolean pause = state == 2 || state == 0;
        if (pause) {
            started.set(false);
        }
        return !pause || super.isStarted();
    }

    @Override
    public int getDelay() {
        return 200;
    }
}
