/*
 * Takes one ad impression from start to a single report. start marks the tracker as started and
 * hands it to TrackerScheduler, whose handler repeatedly calls checkState and then check. check
 * reports once the view has stayed visible for minVisibleMs across consecutive rounds. The view is
 * held weakly and tagged with the tracker key, so if another tracker retags the view, this one
 * destroys itself. Subclasses decide visibility, the polling delay, and how to handle events other
 * than 4, 8 and 9.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 展示追踪器抽象类，实现通用的开始/停止/验证与上报流程。
 *
 * <p>
 * 由子类实现具体的可见性判定规则（如按面积或按状态），
 * 基类负责状态与调度控制、上报原子化与指标采集。
 */
public abstract class ImpressionTracker {
    public final int minVisibleMs;
    public final Integer key;
    /**
     * -1 means no visible round has been recorded yet; otherwise it holds the wall-clock millis of
     * the first round in the current visible streak.
     */
    public final AtomicLong firstVisibleTime;
    /**
     * Flips to true only once, in report, so a tracker reports at most one impression.
     */
    public final AtomicBoolean reported;
    public final int trackType;
    /**
     * Set by start and cleared by stop; while it is false, check keeps clearing the visible
     * streak.
     */
    public final AtomicBoolean started;
    public AdModel ad;
    /**
     * A weak reference, so a tracker kept in TrackerRegistry does not keep a detached view alive.
     */
    public WeakReference<View> viewRef;
    /**
     * Read by checkState on each round; once it is true, checkState returns 3 and the scheduler
     * drops the tracker.
     */
    public volatile boolean destroyed;

    public ImpressionTracker(Integer key, View v, AdModel ad, int minMs, int trackType) {
        this.key = key;
        this.minVisibleMs = minMs;
        this.ad = ad;
        this.destroyed = false;
        this.trackType = trackType;
        // key must already be assigned here, because bindView writes getKey() into the view tag.
        bindView(v);
        this.started = new AtomicBoolean(false);
        this.firstVisibleTime = new AtomicLong(-1L);
        this.reported = new AtomicBoolean(false);
    }

    /**
     * 根据需要创建追踪器实例。
     *
     * @param needStateBased 是否使用状态驱动型（true -> StateImpressionTracker）
     */
    public static ImpressionTracker create(boolean needStateBased, Integer key, View v, AdModel ad, int trackType) {
        if (needStateBased)
            return new StateImpressionTracker(key, v, ad, trackType);
        else
            return new ViewAreaTracker(key, v, ad, trackType);
    }

    /**
     * 检查当前状态，返回值：1 已上报或满足条件；2 当前不可见但可恢复；3 需要销毁。
     */
    public int checkState() {
        if (isReported())
            return 1;

        // A missing reference, a collected view or a destroyed tracker all return 3 here without
        // touching the registry; the scheduler removes the entry itself.
        View v = viewRef != null ? viewRef.get() : null;
        if (v == null || destroyed) {
            return 3;
        }
        // key 不一致 → 该 View 已绑定到其他追踪器，销毁 tracker
        if (!getKey().equals(v.getTag(33554433))) {
            // The tag no longer holds this key, which means another tracker's bindView has
            // retagged the view, so this tracker cancels its messages and leaves the registry.
            destroy();
            TrackerRegistry.remove(getKey());
            return 3;
        }

        // The tag check here repeats the one above, so the result rests on isVisible: 1 lets check
        // advance the timer, and 2 resets it.
        boolean visible = getKey().equals(v.getTag(33554433)) && isVisible();
        return visible ? 1 : 2;
    }

    /**
     * 触发上报。使用原子标记保证幂等。
     */
    public void report() {
        // compareAndSet lets only the first caller through, whether the call came from check or
        // from event 9.
        if (reported.compareAndSet(false, true)) {
            ImpressionReporter.report(ad, getViewMetrics(), trackType);
        }
    }

    /**
     * 采集当前展示视图的尺寸与透明度；若未绑定则返回 {-1,-1,-1}。
     */
    public ViewMetrics getViewMetrics() {
        // The -1 values appear only when viewRef is null; a reference to a collected view gives
        // zeros instead.
        if (viewRef == null) {
            return new ViewMetrics(-1, -1, -1f);
        }
        View v = viewRef.get();
        if (v == null) {
            return new ViewMetrics(0, 0, 0f);
        }
        return new ViewMetrics(v.getWidth(), v.getHeight(), v.getAlpha());
    }

    /**
     * 周期检查入口：若满足最短可见时间则触发上报。
     */
    public void check() {
        if (isReported()) {
            return;
        }

        // 非可见轮：未启动 → 重置计时，然后返回
        if (!started.get()) {
            // When the tracker is not started, the streak is cleared so that a later start counts
            // from scratch.
            resetVisibleTime();
            return;
        }

        // 可见轮：首次记录/检查达标
        if (firstVisibleTime.compareAndSet(-1L, System.currentTimeMillis())) {
            // The first visible round only records the start time. Example: with minVisibleMs 1000
            // and 100 ms polling, a streak recorded at t reports on the first round where now
            // minus t reaches 1000, about ten rounds later.
            return;
        }

        if (System.currentTimeMillis() - firstVisibleTime.get() >= minVisibleMs) {
            report();
        }
    }

    /**
     * 重置可见开始时间。
     */
    public void resetVisibleTime() {
        firstVisibleTime.set(-1L);
    }

    /**
     * 是否已完成上报。
     */
    public boolean isReported() {
        return reported.get();
    }

    /** 销毁追踪器并从调度中移除 */
    public void destroy() {
        destroyed = true;
        // Removes pending scheduler messages for this key; the next round that still runs sees
        // destroyed through checkState and drops the tracker.
        TrackerScheduler.stop(this);
    }

    /** 子类提供可见性判定 */
    public abstract boolean isVisible();

    /** 子类提供事件响应：仅非通用事件进入该方法。 */
    public abstract void handleEvent(int event);

    /** 唯一标识键 */
    public Integer getKey() {
        return key;
    }

    /** 调度检查间隔（毫秒） */
    public abstract int getDelay();

    /** 是否已启动追踪 */
    public boolean isStarted() {
        return started.get();
    }

    /** 停止追踪并重置可见计时 */
    public void stop() {
        // The scheduled message is not cancelled here. The next round sees started as false and
        // clears the timer, and unless a subclass overrides isStarted, the tracker is not
        // re-enqueued.
        started.set(false);
        resetVisibleTime();
    }

    /** 开始追踪（标记 started 并交给调度器） */
    public void start() {
        if (started.compareAndSet(false, true)) {
            // Only the false-to-true transition schedules, so repeated start calls do not add
            // extra polling.
            TrackerScheduler.schedule(this);
        }
    }

    /** 事件分发入口：分别映射到 start/stop/report 或交由子类处理。 */
    public void onEvent(int event) {
        // Events 4, 8 and 9 are handled here for every subclass; any other code goes to
        // handleEvent.
        if (event == 4) {
            start();
        } else if (event == 8) {
            stop();
        } else if (event == 9) {
            report();
        } else {
            handleEvent(event);
        }
    }

    public void bindView(View v) {
        if (v != null) {
            // 在 View 上记录当前绑定的追踪器 key
            v.setTag(33554433, getKey());
        }
        // A null view still gets a WeakReference holding null, so viewRef is non-null after
        // construction and checkState returns 3 for that tracker.
        this.viewRef = new WeakReference<>(v);
    }

}
