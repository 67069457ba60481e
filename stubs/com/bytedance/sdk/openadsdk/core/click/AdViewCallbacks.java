// Stand-in for the ad SDK's view touch/click callbacks base (not in the first commit): only the members its callers use.
package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.View;

public abstract class AdViewCallbacks implements View.OnTouchListener, View.OnClickListener {
    @Override
    public boolean onTouch(View view, android.view.MotionEvent event) { return false; }

    @Override
    public void onClick(View view) { }

    public long x;
    public long y;
    public String clickExtra;

    public abstract void onClick(View view, float downX, float downY, float upX, float upY, SparseArray<TouchPoint> touchPoints, boolean isClick);

    public static class TouchPoint {
    }
}
