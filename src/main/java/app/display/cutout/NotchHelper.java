package app.display.cutout;

import android.graphics.Rect;
import android.view.Window;

import androidx.annotation.NonNull;

/** Lays a window out under a display cutout and tells where the cutout is. */
public interface NotchHelper {

    void setFullScreen(@NonNull Window window, boolean fullScreen);

    @NonNull
    Rect getNotchRect(@NonNull Window window);

    boolean hasNotch(@NonNull Window window);
}
