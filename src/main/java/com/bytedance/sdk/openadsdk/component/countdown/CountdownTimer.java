/*
 * Runs a linear countdown with a ValueAnimator that counts from 0 to the duration in milliseconds.
 * On every frame it reports the remaining whole seconds, the elapsed milliseconds and whether
 * skipping is allowed to a CountdownListener. setDuration2 or setupAnimator must run before
 * getAnimator returns a non-null animator. The finished flag is never reset, so onFinish fires at
 * most once per instance.
 */
package com.bytedance.sdk.openadsdk.component.countdown;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.openadsdk.component.player.ProgressState;

public class CountdownTimer {

    public final ProgressState progressState;
    public ValueAnimator animator;
    public int elapsed = 0;      // ms
    public float duration = 5f;  // s，默认 5 秒
    public int skipOffset = 0;   // 可跳过时间（秒）
    public boolean finished = false;
    public CountdownListener listener;

    public CountdownTimer(ProgressState state) {
        this.progressState = state;
    }

    public int getSkipOffset() {
        return skipOffset;
    }

    /** 初始化动画 */
    public void setupAnimator() {
        // Seconds become milliseconds here: a 5 s duration gives an animator from 0 to 5000 over
        // 5000 ms, and the linear interpolator keeps the value proportional to time.
        int durationMs = (int) (duration * 1000);

        animator = ValueAnimator.ofInt(0, durationMs);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(animation -> {
            int playProgress = (int) animation.getAnimatedValue();
            progressState.setPosition(elapsed);
            updateProgress(playProgress);
        });
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public void setSkipOffset(int skipOffset) {
        this.skipOffset = skipOffset;
    }

    public void updateProgress(int elapsed) {
        this.elapsed = elapsed;

        float elapsedSeconds = elapsed * 1.0f / 1000f;
        // Remaining time rounds up: with 5 s and 4200 ms elapsed, 0.8 s remains and is shown as 1,
        // so 0 appears only once the whole duration has passed.
        int remainTime = (int) Math.ceil(duration - elapsedSeconds);

        if (remainTime <= 0) {
            remainTime = 0;
            if (listener != null && !finished) {
                listener.onFinish();
                finished = true;
            }
        }

        // skipOffset is compared in seconds, so an offset of 3 makes skipping available from 3000
        // ms on.
        boolean skippable = elapsedSeconds >= skipOffset;

        if (listener != null) {
            listener.onTick(remainTime, elapsed, skippable);
        }
    }

    public void setDuration2(float durationSeconds) {
        this.duration = durationSeconds;
        // Zero or negative durations fall back to 5 s, and a new animator is built, replacing the
        // previous object rather than adjusting it.
        if (this.duration <= 0) {
            this.duration = 5f; // fallback
        }
        setupAnimator(); // 更新 ValueAnimator
    }

    // ----------- 对外监听者接口 -----------
    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }


}
