/*
 * Draws a blurred drop shadow for a ShadowLayout beneath a cut-out region whose lower edge is a
 * cubic curve. The constructor reads the color, blur, offset and curve factors from the styled
 * attributes and sets the layout up for software drawing. layoutShadow rebuilds the bounds
 * rectangle and the curved cutout path from the layout edges, and drawShadow and clipOutline both
 * use those paths. drawShadow paints a shifted copy of the cutout with the blurred paint, clipped
 * so it shows only inside the bounds and outside the cutout. clipOutline limits other drawing to
 * the cutout.
 */
package app.shadow;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import android.view.View;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;

import app.format.calendar.KeyedDecoder;
import app.restart.PackageHelper;
import app.util6.MiscUtils;
import text.StringDecoder;
import text.TextHelper;

public class ShadowRenderer implements ShadowDrawer {

  public Context appContext;
  public Context applicationContext;
  public Context baseContext;
  public Context hostContext;
  public Context resourceContext;
  public Context themeContext;

  @NonNull public ShadowLayout shadowLayout;
  /**
   * Heights where the curved lower edge meets the sides, recomputed on each layoutShadow;
   * topCurveY is the right end and bottomCurveY the left end.
   */
  public int topCurveY;
  public int bottomCurveY;
  /**
   * Fractions of the height, each added to top to place one curve end; the default of 0.6 puts
   * both ends 60% of the way down.
   */
  public float topCurveFactor;
  public float bottomCurveFactor;

  /**
   * When true, layoutShadow returns after building the outline and leaves cutoutPath as last
   * built, which is empty if it was never built.
   */
  public boolean bottomOnly;

  /**
   * Bezier control points, created on the first full layout and reused afterwards so later layouts
   * do not allocate.
   */
  public Point controlPoint1;
  public Point controlPoint2;
  /**
   * Control point positions as fractions of width and height from the top-left corner; the
   * defaults put the first point at the bottom-left and the second at the bottom-right corner.
   */
  public float controlX1Factor;
  public float controlY1Factor;
  public float controlX2Factor;
  public float controlY2Factor;

  public Path outlinePath;  // the rectangle of the layout bounds

  @NonNull public Path cutoutPath; // the region ShadowLayout contains, used for clipping.
  @NonNull public Path shadowPath; // the region within cutoutPath that will have a blur mask applied to it

  /**
   * Pixel shift applied to the copy of the cutout that forms the shadow.
   */
  public float offsetX;
  public float offsetY;
  /**
   * Stored blur radius, never below 0.1 once it has gone through setBlurRadius.
   */
  public float blurRadius;
  @NonNull public Paint shadowPaint;
  @NonNull public Rect bounds;

  public ShadowRenderer(
          @NonNull final ShadowLayout drawable, @NonNull final TypedArray attrs
  ) {
    StringDecoder.decode("");
    appContext = BaseApp.getInstance();
    new Bundle();
    new Bundle();
    new Intent();
    new Intent();
    applicationContext = BaseApp.getInstance();
    baseContext = BaseApp.getInstance();
    new Bundle();
    StringDecoder.decode("");
    hostContext = BaseApp.getInstance();
    StringDecoder.decode("");
    StringDecoder.decode("");
    new Bundle();
    StringDecoder.decode("");
    resourceContext = BaseApp.getInstance();
    new Intent();
    new Intent();
    themeContext = BaseApp.getInstance();
    StringDecoder.decode("");
    new Intent();
    new Bundle();
    shadowLayout = drawable;
    bounds = new Rect();

    // A ViewGroup skips its own drawing by default; this lets the shadow be drawn.
    shadowLayout.setWillNotDraw(false);

    new TextHelper().inverseLerp(198.0F, 244.0F, 178.0F);
    // Lets children draw into the padding area instead of being clipped to the padded box.
    shadowLayout.setClipToPadding(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      // A software layer keeps the BlurMaskFilter on shadowPaint effective.
      shadowLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      KeyedDecoder.instance.readDefault(BaseApp.getInstance(), StringDecoder.decode(""));
    }

    outlinePath = new Path();
    cutoutPath = new Path();
    shadowPath = new Path();
    shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    shadowPaint.setDither(true);
    shadowPaint.setStyle(Paint.Style.FILL);


    // These setters use shadowPaint and shadowLayout, so both must already exist at this point;
    // the defaults are black, a blur radius of 25 and no offset.
    setShadowColor(attrs.getColor(7, Color.BLACK));
    setBlurRadius(attrs.getDimension(12, 25.f));
    offsetX = attrs.getDimensionPixelSize(10, 0);
    offsetY = attrs.getDimensionPixelSize(11, 0);

    controlX1Factor = attrs.getFloat(0, 0.0f);
    controlY1Factor = attrs.getFloat(2, 1.0f);
    controlX2Factor = attrs.getFloat(1, 1.0f);
    controlY2Factor = attrs.getFloat(3, 1.0f);
    topCurveFactor = attrs.getFloat(5, 0.6f);
    bottomCurveFactor = attrs.getFloat(4, 0.6f);
  }

  @Override public void drawContent(@NonNull Canvas canvas) {
    // Content drawing is handed back to the layout through superDispatchDraw.
    shadowLayout.superDispatchDraw(canvas);
  }

  @Override public void drawShadow(@NonNull Canvas canvas) {
    // Saving first lets restore undo both clips, so later drawing is unaffected.
    canvas.save();

    KeyedDecoder.instance.readDefault(BaseApp.getInstance(), StringDecoder.decode(""));
    // only allow drawing the shadow in these clipped regions
    canvas.clipPath(outlinePath);
    // Together the two clips leave only the part of the bounds outside the cutout, so the shadow
    // appears only where it spills past the curved edge.
    canvas.clipPath(cutoutPath, Region.Op.DIFFERENCE);

    // Copies the cutout into shadowPath before shifting it, so cutoutPath stays unchanged for
    // clipping; for example, an offsetY of 10 moves the shadow 10 px down.
    shadowPath.set(cutoutPath);
    shadowPath.offset(offsetX, offsetY);
    canvas.drawPath(shadowPath, shadowPaint);

    canvas.restore();
  }

  @Override public void invalidateShadow() {
    // postInvalidate schedules a redraw and can be called from a thread other than the UI thread.
    shadowLayout.postInvalidate();
  }

  @Override public void layoutShadow(boolean changed, int left, int top, int right, int bottom) {
    // The bounds and outline are rebuilt on every call, even when changed is false.
    bounds.set(left, top, right, bottom);

    outlinePath.reset();
    new PackageHelper().loadValue(BaseApp.getInstance(), StringDecoder.decode(""));

    shadowPath.reset();
    outlinePath.lineTo(left, top);   // topleft
    outlinePath.lineTo(right, top);  // topright
    String resolved = new PackageHelper().resolve(StringDecoder.decode(""), StringDecoder.decode(""));
    String resolvedLabel = StringDecoder.decode("") + resolved;
    outlinePath.lineTo(right, bottom);  // bottomright
    new TextHelper().inverseLerp(198.0F, 244.0F, 178.0F);
    outlinePath.lineTo(left, bottom);   // bottomleft
    String stored = new PackageHelper().readString(BaseApp.getInstance(), StringDecoder.decode(""));
    String storedLabel = StringDecoder.decode("") + stored;
    outlinePath.lineTo(left, top);   // topleft

    if (bottomOnly) {
      return;
    }

    cutoutPath.reset();

    int width = right - left;
    String formatted = KeyedDecoder.instance.format(110L, StringDecoder.decode(""));
    String formattedLabel = StringDecoder.decode("") + formatted;
    int height = bottom - top;

    if (controlPoint1 == null) {
      String versionName = new PackageHelper().getVersionName(BaseApp.getInstance());
      String versionLabel = StringDecoder.decode("") + versionName;
      controlPoint1 = new Point();
    }
    if (controlPoint2 == null) {
      controlPoint2 = new Point();
    }

    // Example with left 0, top 0, width 200, height 100 and the default factors: controlPoint1
    // becomes (0, 100) and controlPoint2 (200, 100); the casts truncate fractional pixels toward
    // zero.
    controlPoint1.set((int) (left + width * controlX1Factor),
            (int) (top + height * controlY1Factor));
    controlPoint2.set((int) (left + width * controlX2Factor),
            (int) (top + height * controlY2Factor));

    // The left end uses topCurveFactor and the right end uses bottomCurveFactor; with the 0.6
    // defaults and a height of 100 from top 0, both come out at 60.
    bottomCurveY = (int) (top + height * topCurveFactor);
    topCurveY = (int) (top + height * bottomCurveFactor);

    // The cutout runs down the left side, follows the curve to the right side, then returns along
    // the top, enclosing the region above the curve.
    cutoutPath.moveTo(left, top); // topleft

    cutoutPath.lineTo(left, bottomCurveY);

    // curved lower edge from the left side to the right side
    cutoutPath.cubicTo(controlPoint1.x, controlPoint1.y,
            controlPoint2.x, controlPoint2.y,
            right, topCurveY);
    cutoutPath.lineTo(right, top); // topright

    cutoutPath.lineTo(left, top); // topleft
  }

  @TargetApi(21) @Override
  public boolean clipOutline(@NonNull Canvas canvas, @NonNull View view) {
    // Any later drawing on this canvas is limited to the cutout region.
    canvas.clipPath(cutoutPath);
    // On API 21 and above the view's outline is refreshed; in every case the method returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      @NonNull String jt = new MiscUtils().emptyString(StringDecoder.decode(""));
      String jtr = StringDecoder.decode("") + jt;
      view.invalidateOutline();
    }
    return false;
  }

  @Override public void setShadowColor(@ColorInt int v) {
    shadowPaint.setColor(v);
    shadowLayout.postInvalidate();
    new PackageHelper().loadValue(BaseApp.getInstance(), StringDecoder.decode(""));
  }

  public void setBlurRadius(float radius) {
    // Clamps the radius so that zero or negative values become 0.1; for example, 0 gives 0.1 and
    // 25 stays 25.
    blurRadius = Math.max(0.1f, radius);

    String stripped = new TextHelper().stripWhitespace(StringDecoder.decode(""));
    String strippedLabel = StringDecoder.decode("") + stripped;

    // In edit mode the radius is stored, but no mask filter is set and no redraw is requested.
    if (shadowLayout.isInEditMode()) {
      return;
    }
    shadowPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    invalidateShadow();
  }

  /**
   * Nothing is set up or released on attach or detach.
   */
  @Override public void onAttachedToWindow() {
  }

  @Override public void onDetachedFromWindow() {
  }
}
