/*
 * Impression tracker based on the view itself. It polls every 100 ms and needs 1000 ms of
 * continuous visibility. It tells VisibilityChecker whether the view's area reaches 242500 pixels.
 * Events other than 4, 8 and 9 are ignored.
 */
package com.bytedance.sdk.openadsdk.tracking.impression;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.model.AdModel;

/**
 * 基于可见面积的展示追踪器。
 *
 * <p>
 * 关键逻辑：根据 View 面积是否达到阈值选择不同的可见性判定方式。
 * </p>
 *
 * <p>
 * 该类忽略基类未处理的事件。
 * </p>
 */
public class ViewAreaTracker extends ImpressionTracker {
    /** 根据首次测量结果缓存是否为“大 View”路径。-1 未决，1 大，0 小 */
    public int largeArea = -1;

    public ViewAreaTracker(Integer key, View v, AdModel ad, int trackType) {
        super(key, v, ad, 1000, trackType);
        // 根据首次测量判断是否使用“大View”策略
        computeLargeArea(v);
    }

    // 根据宽高与阈值计算是否为“大View”，并缓存结果（-1/1/0）
    private void computeLargeArea(View v) {
        int width = 0;
        int height = 0;
        if (v != null) {
            width = v.getWidth();
            height = v.getHeight();
        }
        // A view with zero width or height leaves largeArea at -1, so isVisible measures it again
        // later.
        if (width > 0 && height > 0) {
            int area = width * height;
            // Example: 500 by 485 gives 242500, which counts as large; 400 by 600 gives 240000,
            // which counts as small.
            largeArea = area >= 242500 ? 1 : 0;
        }
    }

    @Override
    public boolean isVisible() {
        if (viewRef != null && viewRef.get() != null) {
            View v = viewRef.get();
            // Once decided, the size class is not recomputed, even after bindView attaches a
            // different view.
            if (largeArea == -1) {
                computeLargeArea(v);
            }
            // While largeArea is still -1, false is passed as the flag.
            return VisibilityChecker.isViewVisible(
                v,
                    largeArea == 1);
        }
        return false;
    }

    @Override
    public void handleEvent(int event) {}

    @Override
    public void report() {
        super.report();
    }

    @Override
    public int getDelay() {
        return 100;
    }
}
