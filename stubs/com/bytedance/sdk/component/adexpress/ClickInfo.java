// Stand-in for the ad SDK's click details (not in the first commit): only the members its callers use.
package com.bytedance.sdk.component.adexpress;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.core.click.AdViewCallbacks;

public class ClickInfo {
    public float downX;
    public float downY;
    public float upX;
    public float upY;
    public long x;
    public long y;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public SparseArray<AdViewCallbacks.TouchPoint> touchPoints;
    public String clickExtra;
    public String clickId;

    public static class Builder {
        private final ClickInfo info = new ClickInfo();

        public Builder setDownX(float v) { info.downX = v; return this; }
        public Builder setDownY(float v) { info.downY = v; return this; }
        public Builder setUpX(float v) { info.upX = v; return this; }
        public Builder setUpY(float v) { info.upY = v; return this; }
        public Builder setX(long v) { info.x = v; return this; }
        public Builder setY(long v) { info.y = v; return this; }
        public Builder setViewX(int v) { info.viewX = v; return this; }
        public Builder setViewY(int v) { info.viewY = v; return this; }
        public Builder setViewWidth(int v) { info.viewWidth = v; return this; }
        public Builder setViewHeight(int v) { info.viewHeight = v; return this; }
        public Builder setTouchPoints(SparseArray<AdViewCallbacks.TouchPoint> v) { info.touchPoints = v; return this; }
        public Builder setClickExtra(String v) { info.clickExtra = v; return this; }
        public Builder setClickId(String v) { info.clickId = v; return this; }

        public ClickInfo build() { return info; }
    }
}
