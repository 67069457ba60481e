/*
 * Provides notch handling without the DisplayCutout API. setFullScreen toggles translucent-status
 * and fullscreen flags and writes cutout mode 1 or 0 into a LayoutParams field found by
 * reflection. getNotchRect approximates the notch as a strip of status-bar height across the full
 * screen width and caches it in statusBarRect. hasNotch reports true when a string resource,
 * looked up by name, exists and is non-empty. Resource and field names are produced at runtime by
 * StringDecoder.decode.
 */
package app.display.cutout;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.anim.StringUtils2;
import app.reminder.alarm.StringHelper;
import app.ui.statusbar.TextFormatter;
import app.util7.AppInfoUtils;
import text.StringDecoder;
import text.TextHelper;

import java.lang.reflect.Field;

public class LegacyCutoutHelper implements NotchHelper {
    /**
     * Set in the constructor, but getNotchRect declares a local variable of the same name that
     * hides this field.
     */
    public Context appContext;
    /**
     * Cache shared by every later getNotchRect call on this instance; callers receive this same
     * mutable object, so changing the returned Rect changes the cache.
     */
    public Rect statusBarRect = new Rect();

    public LegacyCutoutHelper() {
        Intent firstIntent = new Intent();
        Intent secondIntent = new Intent();
        appContext = BaseApp.getInstance();
    }

    @Override
    public void setFullScreen(@NonNull Window window, boolean fullScreen) {
        Window targetWindow = window;
        boolean enableFullscreen = fullScreen;
        if (enableFullscreen) {
            targetWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            StringHelper helper = new StringHelper();
            boolean isBitSet = helper.isBitSet(96, 131);
            targetWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            AppInfoUtils appInfoUtils = AppInfoUtils.INSTANCE;
            String paddedNumber = appInfoUtils.padNumber(154, 13);
            String paddedMessage = StringDecoder.decode("");
            paddedMessage =  paddedMessage + paddedNumber ;
            // The meaning of 1 here and 0 in the else branch comes from the reflected LayoutParams
            // field that setCutoutMode writes.
            setCutoutMode(targetWindow, 1);
            appInfoUtils = AppInfoUtils.INSTANCE;
            String readExternalFile = appInfoUtils.readExternalFile(StringDecoder.decode(""));
            String fileMessage = StringDecoder.decode("");
            fileMessage =  fileMessage + readExternalFile ;
        } else {
            targetWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            targetWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setCutoutMode(targetWindow, 0);
        }
    }

    @Override
    @NonNull
    public Rect getNotchRect(@NonNull Window window) {
        // Guards against null even though the parameter is annotated @NonNull.
        if (window == null || window.getContext() == null) {
            return new Rect();
        }

        // Once a positive height is cached, the width is never recomputed, so a later rotation
        // keeps the first screen width.
        if (statusBarRect.height() > 0) {
            return statusBarRect;
        }

        Context appContext = window.getContext().getApplicationContext();
        int resourceId = appContext.getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        int height = 0;
        // getIdentifier returns 0 when no resource matches; the height then stays 0, so the rect
        // is not treated as cached and is recomputed on the next call.
        if (resourceId > 0) {
            height = appContext.getResources().getDimensionPixelSize(resourceId);
        }
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // For example, a 1080-pixel-wide screen and a 63-pixel dimension give (0, 0, 1080, 63).
        statusBarRect.set(0, 0, screenWidth, height);
        return statusBarRect;
    }

    @Override
    public boolean hasNotch(@NonNull Window window) {
        boolean result = false;

        if (window == null || window.getContext() == null) {
            return false;
        }
        try {
            Context ctx = window.getContext();
            Resources rs = ctx.getResources();
            // getIdentifier resolves a name, type and package to a resource id, or 0 if there is
            // none.
            int identifier = rs.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            String value = null;
            if (identifier > 0) {
                value = rs.getString(identifier);
            }
            // TextUtils.isEmpty already treats null as empty; only a present, non-empty string
            // counts as a notch.
            return value != null && !TextUtils.isEmpty(value);
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return result;
    }

    // Writes the mode into a LayoutParams field looked up by reflection.
    public final void setCutoutMode(Window window, int Mode) {
        try {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            AppInfoUtils appInfoUtils = AppInfoUtils.INSTANCE;
            String readExternalFile = appInfoUtils.readExternalFile(StringDecoder.decode(""));
            String fileMessage = StringDecoder.decode("");
            fileMessage =  fileMessage + readExternalFile ;
            // getField finds only public fields, inherited ones included; a missing field throws
            // NoSuchFieldException, which is caught below, and the window is left unchanged.
            Field field = layoutParams.getClass().getField(StringDecoder.decode(""));
            TextHelper helper = new TextHelper();
            float lerpValue = helper.inverseLerp(198f, 244.0f, 178.0f);
            field.setAccessible(true);
            TextFormatter textFormatter = new TextFormatter();
            String hostPort = textFormatter.hostWithPort(StringDecoder.decode(""), 158);
            String hostMessage = StringDecoder.decode("");
            hostMessage =  hostMessage + hostPort ;
            // setInt needs an int-compatible field; a mismatch throws IllegalArgumentException,
            // which the Exception handler also catches.
            field.setInt(layoutParams, Mode);
            StringUtils2 stringutils = new StringUtils2();
            String capitalize = stringutils.capitalize(StringDecoder.decode(""));
            String capitalizedMessage = StringDecoder.decode("");
            capitalizedMessage =  capitalizedMessage + capitalize ;
            // Writing the field only changes the local LayoutParams object; setAttributes applies
            // it to the window.
            window.setAttributes(layoutParams);
            TextHelper helper1 = new TextHelper();
            String stripWhitespace = helper1.stripWhitespace(StringDecoder.decode(""));
            String strippedMessage = StringDecoder.decode("");
            strippedMessage =  strippedMessage + stripWhitespace ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
