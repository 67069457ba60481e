/*
 * Contract for a helper that draws a shadow and the content of a layout, rebuilds its shadow
 * geometry on layout, clips drawing to an outline, and responds to window attach and detach.
 */
package app.shadow;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.view.View;

public interface ShadowDrawer {
  void drawShadow(@NonNull Canvas canvas);
  void drawContent(@NonNull Canvas canvas);
  void invalidateShadow();
  void layoutShadow(boolean changed, int left, int top, int right, int bottom);
  @TargetApi(21) boolean clipOutline(@NonNull Canvas canvas, @NonNull View view);
  void setShadowColor(@ColorInt int color);
  void onAttachedToWindow();
  void onDetachedFromWindow();
}
