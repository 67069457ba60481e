/*
 * Works out the usable viewport size of a window in dp, ordered to match an orientation flag.
 * getViewportSize measures the decor view minus its padding. When that is too small it falls back
 * to getAdjustedSizes, which starts from the screen size and subtracts the status bar height.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.layout;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.utils.DisplayUtils;

public class ViewportHelper {


    /**
     * Padding is subtracted twice per axis, assuming the same padding on both sides. The result is
     * smaller-first when width is 1 and larger-first otherwise, e.g. 360x640 dp gives (360, 640)
     * for 1 and (640, 360) for any other value.
     */
    @NonNull
    public static Pair<Float, Float> getViewportSize(Window window, int width) {
        float[] size = new float[2];
        View decorView = window.getDecorView();
        int paddingLeft = decorView.getPaddingLeft();
        int paddingTop = decorView.getPaddingTop();
        size[0] = decorView.getWidth() - paddingLeft * 2;
        size[1] = decorView.getHeight() - paddingTop * 2;
        size[0] = DisplayUtils.pxToDp(window.getContext(), size[0]);
        size[1] = DisplayUtils.pxToDp(window.getContext(), size[1]);
        // Decor view not usable yet: fall back to the screen size
        if (size[0] < 10 ||
                size[1] < 10) {
            Logger.log(text.StringDecoder.decode(""),
                    text.StringDecoder.decode(""));
            int statusBarHeight = DisplayUtils.pxToDp(window.getContext(),
                    DisplayUtils.getStatusBarHeight());
            // The order of the fallback pair does not matter, because the max/min step below
            // reorders it.
            size = getAdjustedSizes(window.getContext(), statusBarHeight, width);
        }
        float rawWidth = Math.max(size[0], size[1]);
        float rawHeight = Math.min(size[0], size[1]);

        if (width == 1) {
            size[0] = rawHeight;
            size[1] = rawWidth;
        } else {
            size[0] = rawWidth;
            size[1] = rawHeight;
        }
        return new Pair<>(size[0], size[1]);
    }


    public static float getScreenHeight(Context context) {
        return DisplayUtils.pxToDp(context,  DisplayUtils.getScreenHeight(context));
    }


    /**
     * After the swap, w is greater than h exactly when adOrientation is 1. The status bar is then
     * taken from w in that case and from h otherwise, and the pair is returned height first. For
     * example, a 360x640 screen with adOrientation 1 and a 24 dp bar gives {360, 616}.
     */
    public static float[] getAdjustedSizes(Context context, int statusBarHeight, int adOrientation) {
        float w = getScreenWidth(context);
        float h = getScreenHeight(context);
        boolean wgth = adOrientation == 1;
        boolean wgth2 = w > h;

        // Swap width and height without a temporary
        if (wgth != wgth2) {
            float owSum = w + h;
            h = owSum - h;
            w = owSum - h;
        }

        if (adOrientation == 1) {
            w = w - statusBarHeight;
        } else {
            h = h - statusBarHeight;
        }

        float[] sizeSet = new float[]{h, w};
        return sizeSet;

    }


    public static float getScreenWidth(Context context) {
        return DisplayUtils.pxToDp(context,  DisplayUtils.getScreenWidth(context));
    }
}
