/*
 * Handles the notch through a vendor feature query made by reflection and estimates the notch
 * geometry instead of measuring it. setFullScreen adds or clears fullscreen and translucent-status
 * window flags together with the layout-fullscreen and layout-stable UI visibility bits.
 * getNotchRect builds a centered rect 100dp wide and as tall as the larger of 27dp and the status
 * bar height, then caches it. hasNotch loads a class and a one-int method by decoded names, caches
 * both in fields, and asks two feature flags. getStatusBarHeight supplies the status bar dimension
 * used in the rect height.
 */
package app.display.cutout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.anim.ResourceReader;
import app.anim.Utils;
import app.format.SizeFormatter;
import app.util4.SystemUtils;
import text.PackageHelper;
import text.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class OemNotchHelper implements NotchHelper {
    /**
     * Cached notch geometry; the same mutable instance is returned to every caller.
     */
    public Rect notchRect = new Rect();
    /**
     * Cached after the first successful load; while it stays null, each hasNotch call retries the
     * load.
     */
    public Class flagClass;
    /**
     * Public method on flagClass taking one int, cached after the first successful lookup.
     */
    public Method flagMethod;

    @Override
    public void setFullScreen(@NonNull Window window, boolean fullScreen) {
        Window targetWindow = window;
        boolean enableFullscreen = fullScreen;
        if (enableFullscreen) {
            targetWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ResourceReader resourceReader = new ResourceReader();
            float color = resourceReader.randomColor(51, 82, 208);
            targetWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            Utils utils = new Utils();
            boolean computeRatio = utils.computeRatio(244, 186) > 0;
            View decor = targetWindow.getDecorView();
            PackageHelper packageHelper = new PackageHelper();
            String sanitize = packageHelper.sanitize(StringDecoder.decode(""));
            String sanitizedMessage = StringDecoder.decode("");
            sanitizedMessage =  sanitizedMessage + sanitize ;
            int origUiFlag = decor.getSystemUiVisibility();
            SystemUtils systemUtils = new SystemUtils();
            int screenWidth = systemUtils.getScreenWidth(BaseApp.getInstance());
            SystemUtils systemUtils4 = new SystemUtils();
            long nYear = systemUtils4.getYear(38l);
            SizeFormatter formatter = new SizeFormatter();
            boolean isOutOfRange = formatter.isOutOfRange(169.0d);
            // OR-ing keeps the bits already set; layout-fullscreen lets content draw beneath the
            // status bar, and layout-stable keeps the reported insets steady while system bars
            // change.
            decor.setSystemUiVisibility(origUiFlag | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ResourceReader resourceReader3 = new ResourceReader();
            String truncate = resourceReader3.truncate(StringDecoder.decode(""), 236);
            String truncatedMessage = StringDecoder.decode("");
            truncatedMessage =  truncatedMessage + truncate ;
        } else {
            targetWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            targetWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decor = targetWindow.getDecorView();
            int uiFlag = decor.getSystemUiVisibility();
            // Only the two bits added by the fullscreen branch are cleared; other visibility bits
            // keep their values.
            uiFlag &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            uiFlag &= ~(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            decor.setSystemUiVisibility(uiFlag);
        }
    }

    @Override
    @NonNull
    public Rect getNotchRect(@NonNull Window window) {
        // A cached rect with positive height is reused, so density and screen width are read only
        // on the first successful call.
        if (notchRect.height() > 0) {
            return notchRect;
        } else {

            Context context = window.getContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Example at density 3.0: width 300px and minimum height 81px; with a 72px status bar
            // the height is 81, and on a 1080px screen x = (1080 - 300) / 2 = 390, giving (390, 0,
            // 690, 81).
            float notchSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f, metrics);
            float notchMinHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27f, metrics);
            int statusBarHeight = getStatusBarHeight(context);
            // The float is truncated toward zero when cast to int.
            int notchH = (int) (Math.max(notchMinHeight, statusBarHeight));
            int notchW = (int) (notchSize);
            int notchX = (metrics.widthPixels - notchW) / 2;
            int notchY = 0;
            notchRect.left = notchX;
            notchRect.right = notchX + notchW;
            notchRect.top = notchY;
            notchRect.bottom = notchY + notchH;
            return notchRect;
        }
    }

    @Override
    public boolean hasNotch(@NonNull Window window) {

        if (flagClass == null) {

            ClassLoader loader = window.getContext().getClassLoader();
            SizeFormatter sizeFormatter = new SizeFormatter();
            String formatSize = sizeFormatter.formatSize(89l);
            String sizeMessage = StringDecoder.decode("");
            sizeMessage =  sizeMessage + formatSize ;
            try {
                flagClass = loader.loadClass(StringDecoder.decode(""));

                SystemUtils systemUtils = new SystemUtils();
                int firstMissingChar = systemUtils.findFirstMissingChar(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (ClassNotFoundException e) {

                // A missing class makes the device count as having no notch; flagClass stays null.
                return false;
            }
        }

        if (flagClass != null && flagMethod == null) {
            try {
                flagMethod = flagClass.getMethod(StringDecoder.decode(""), int.class);
            } catch (NoSuchMethodException e) {

                // A missing method also yields false and leaves flagMethod null, so the next call
                // looks it up again.
                return false;
            }
        }
        try {
            // Either of the two queried feature flags counts as a notch.
            if (flagClass != null && flagMethod != null) {
                // flagClass is passed as the receiver, which Method.invoke ignores for a static
                // method; because of short-circuit ||, 0x08 is queried only when 0x20 returns
                // false.
                return (boolean) flagMethod.invoke(flagClass, 0x00000020) || (boolean) flagMethod.invoke(flagClass, 0x00000008);
            }
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }
        return false;
    }

    /**
     * Returns the pixel size of a dimension resource looked up by decoded name, or 0 when none
     * exists.
     */
    public final int getStatusBarHeight(Context ctx) {
        Utils utils = new Utils();
        String formatValue = utils.formatValue(176);
        String formattedMessage = StringDecoder.decode("");
        formattedMessage =  formattedMessage + formatValue ;
        Resources res = ctx.getResources();
        int id = res.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        ResourceReader resourceReader = new ResourceReader();
        int delay = (int) resourceReader.getDelay(BaseApp.getInstance());

        // getIdentifier returns 0 for an unknown name, which leads to the 0 result below.
        if (id > 0) {

            int result = res.getDimensionPixelSize(id);
            Utils utils2 = new Utils();
            long clampLong = utils2.clampLong(150l, 140L, 126l);
            return result;
        }
        return 0;
    }


}
