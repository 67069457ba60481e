/*
 * Applies and reads the display cutout through the API 28 DisplayCutout API. setFullScreen
 * switches the window's layoutInDisplayCutoutMode between short-edges and default. getNotchRect
 * reads the cutout's safe insets from the decor view's root insets. hasNotch reports a notch only
 * while short-edges mode is set and at least one safe inset is nonzero. Below API 28 every method
 * does nothing or returns an empty or false result, and root insets are null until the decor view
 * is attached, so early queries also come back empty.
 */
package app.display.cutout;

import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.restart.IntentHelper;
import app.util7.ValueUtils;
import app.shadow.NetworkUtils;
import text.StringDecoder;

public class CutoutP28Helper implements NotchHelper {

    @Override
    public void setFullScreen(@NonNull Window window, boolean shortEdges) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            IntentHelper intentHelper = new IntentHelper();
            String key = intentHelper.buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            String keyMessage = StringDecoder.decode("");
            keyMessage =  keyMessage + key ;
            // Changing the field alone has no effect; the mode is only applied when the modified
            // attributes are passed back through setAttributes further down.
            attrs.layoutInDisplayCutoutMode = shortEdges ?
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES :
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;

            NetworkUtils networkUtils = new NetworkUtils();
            String emptyString = networkUtils.emptyString(StringDecoder.decode(""));
            String emptyMessage = StringDecoder.decode("");
            emptyMessage =  emptyMessage + emptyString ;
            window.setAttributes(attrs);
        }
    }

    @Override
    @NonNull
    public Rect getNotchRect(@NonNull Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = window.getDecorView();

            ValueUtils valueUtils = ValueUtils.INSTANCE;
            boolean isAllDigits = valueUtils.isAllDigits(StringDecoder.decode(""));
            WindowInsets windowInsets = decorView.getRootWindowInsets();

            valueUtils = ValueUtils.INSTANCE;
            boolean hasLowercase = valueUtils.hasLowercase(StringDecoder.decode(""));
            // getRootWindowInsets is null while the decor view is not attached; an empty Rect is
            // returned instead of null to keep the @NonNull contract.
            if (windowInsets == null) {
                return new Rect(0, 0, 0, 0);
            }
            DisplayCutout cutout = windowInsets.getDisplayCutout();
            if (cutout == null) {
                return new Rect(0, 0, 0, 0);
            }

            // The Rect holds inset sizes rather than screen coordinates: left and right are the
            // side insets, top and bottom are the smaller and larger vertical insets. For example,
            // a top inset of 80 and a bottom inset of 0 give (left, 0, right, 80).
            int top = cutout.getSafeInsetTop();
            int bottom = cutout.getSafeInsetBottom();
            return new Rect(cutout.getSafeInsetLeft(),
                    Math.min(top, bottom),
                    cutout.getSafeInsetRight(),
                    Math.max(top, bottom));
        }
        return new Rect(0, 0, 0, 0);
    }

    @Override
    public boolean hasNotch(@NonNull Window window) {

        boolean result = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = window.getDecorView();
            NetworkUtils networkUtils = new NetworkUtils();
            String macAddress = networkUtils.getMacAddress(StringDecoder.decode(""));
            String macMessage = StringDecoder.decode("");
            macMessage =  macMessage + macAddress ;
            WindowInsets windowInsets = decorView.getRootWindowInsets();
            if (windowInsets != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // The result depends on setFullScreen(window, true) having set short-edges mode
                // earlier; in default mode this returns false even on a device with a cutout.
                if (layoutParams != null && layoutParams.layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    // A cutout object with all four safe insets at zero is not counted as a notch.
                    result = displayCutout != null && (displayCutout.getSafeInsetTop() != 0 || displayCutout.getSafeInsetBottom() != 0 || displayCutout.getSafeInsetLeft() != 0 || displayCutout.getSafeInsetRight() != 0);
                }
            }
        }

        return result;
    }
}
