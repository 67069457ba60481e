package app.display.cutout;

import android.graphics.Rect;
import android.os.Build;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Picks the cutout helper for the device (the platform API from Android P, else a vendor notch if the vendor
 * reports one, else the legacy status-bar area) and reports the cutout once the window is laid out.
 */
public class CutoutHelper {

    public interface OnCutoutListener {
        void onCutout(boolean hasNotch, @NonNull Rect rect);
    }

    private final Window window;
    private final OnCutoutListener listener;
    private final NotchHelper helper;

    public CutoutHelper(@NonNull Window window, OnCutoutListener listener) {
        this.window = window;
        this.listener = listener;
        this.helper = choose(window, Build.VERSION.SDK_INT);
    }

    static NotchHelper choose(Window window, int sdk) {
        if (sdk >= Build.VERSION_CODES.P) {
            return new CutoutP28Helper();
        }
        OemNotchHelper oem = new OemNotchHelper();
        if (oem.hasNotch(window)) {
            return oem;
        }
        return new LegacyCutoutHelper();
    }

    public NotchHelper getHelper() {
        return helper;
    }

    /** Lays the window out full screen (or not) and reports the cutout after layout. */
    public void setEnabled(boolean enabled) {
        helper.setFullScreen(window, enabled);
        window.getDecorView().post(() -> {
            if (listener != null) {
                listener.onCutout(helper.hasNotch(window), helper.getNotchRect(window));
            }
        });
    }
}
