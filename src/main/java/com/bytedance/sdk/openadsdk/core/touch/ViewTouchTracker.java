/*
 * Forwards clicks on dynamically rendered ad views to a RenderClickListener. The setters store the
 * listener, plus the click and touch views as weak references. onClick passes the view's integer
 * tag as the dynamic type to reportClick. reportClick measures the click view's on-screen position
 * and size, reads an optional click id tag, and packs the touch coordinates and points into a
 * ClickInfo for the listener.
 */
package com.bytedance.sdk.openadsdk.core.touch;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicTagKeys;
import com.bytedance.sdk.component.adexpress.dynamic.interact.DynamicClickListener;
import com.bytedance.sdk.component.adexpress.render.RenderClickListener;
import com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks;
import com.bytedance.sdk.component.adexpress.ClickInfo;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

import java.lang.ref.WeakReference;

public class ViewTouchTracker extends AdViewCallbacks implements DynamicClickListener {
    /**
     * Weak references let the views be collected while this tracker is still held.
     */
    public WeakReference<View> clickView;
    public WeakReference<View> touchView;
    public RenderClickListener renderer;

    @Override
    public void setRenderer(RenderClickListener renderer) {
        this.renderer = renderer;
    }

    @Override
    public void setClickView(View view) {
        this.clickView = new WeakReference<>(view);
    }

    @Override
    public void setTouchView(View view) {
        this.touchView = new WeakReference<>(view);
    }

    @Override
    public void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<AdViewCallbacks.TouchPoint> same, boolean flag) {
        // The tag must be an Integer; a missing tag fails on unboxing.
        int tag = (int) view.getTag();
        reportClick(view, tag, downX, downY, upX, upY, same);
    }

    private void reportClick(View view, int dynamicType, float downX, float downY, float upX, float upY, SparseArray<AdViewCallbacks.TouchPoint> sparseArray) {
        // With no renderer set, the click is dropped without building a ClickInfo.
        if (this.renderer != null) {
            // Position and size default to zeros when no click view is set or DisplayUtils returns
            // null.
            int[] clickXY = {0, 0};
            int[] clockSize = {0, 0};

            if (this.clickView != null) {
                int[] clickXYTemp = DisplayUtils.getLocation(this.clickView.get());
                if (clickXYTemp != null) clickXY = clickXYTemp;

                int[] clickSizeTemp = DisplayUtils.getSize(this.clickView.get());
                if (clickSizeTemp != null) clockSize = clickSizeTemp;
            }

            String adclickId = "";
            // Any exception while reading the click id tag is ignored, and the id stays empty.
            try {
                if (view.getTag(DynamicTagKeys.CLICK_ID_TAG) != null) {
                    adclickId = String.valueOf(view.getTag(DynamicTagKeys.CLICK_ID_TAG));
                }
            } catch (Exception ignored) {

            }

            ClickInfo clickInfo = new ClickInfo.Builder()
                    .setDownX(downX).setDownY(downY).setUpX(upX).setUpY(upY).setX(x).setY(y)
                    .setViewX(clickXY[0]).setViewY(clickXY[1]).setViewWidth(clockSize[0]).setViewHeight(clockSize[1])
                    .setTouchPoints(sparseArray).setClickExtra(clickExtra).setClickId(adclickId)
                    .build();
            this.renderer.handleClick(view, dynamicType, clickInfo);
        }
    }
}
