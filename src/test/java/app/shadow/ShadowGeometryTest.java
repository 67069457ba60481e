/*
 * Builds ShadowLayout instances from an attribute set whose type value picks the shadow delegate,
 * then checks the delegate directly. Type 0 draws child views onto the given canvas. Type 2 gives
 * a ShadowRenderer whose layoutShadow computes control points, curve heights, and outline and
 * cutout paths. Native graphics mode makes Path bounds, bitmaps and canvas clips behave as on a
 * device. Each layout call installs a fresh BaseApp as BaseApp.instance, attached to the
 * Robolectric application.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;

import java.lang.reflect.Method;

import app.shadow.renderer.RectShadowRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The curved-shadow renderer (ShadowLayout type 2): its cut-out outline follows the layout bounds and factors.
 * The blur layout (type 0) shows its children; shadows keep their colour and the parent's clip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowGeometryTest {

    private ShadowLayout layout(String type) throws Exception {
        // A bare BaseApp gets its base context through the protected attachBaseContext by
        // reflection, without running onCreate, and is published as BaseApp.instance before the
        // layout is built.
        BaseApp app = new BaseApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        BaseApp.instance = app;
        // The type goes in as the string value of sl_attr09, as it would come from XML.
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.sl_attr09, type).build();
        return new ShadowLayout(RuntimeEnvironment.getApplication(), set);
    }

    private ShadowRenderer renderer() throws Exception {
        // The cast holds for type 2 only; type 0 yields a different delegate.
        return (ShadowRenderer) layout("2").shadowDelegate;
    }

    private static Canvas screen() {
        // Each call makes a fresh 100 by 100 ARGB bitmap canvas, so a clip set on one canvas never
        // reaches another.
        return new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
    }

    @Test
    public void blurLayoutDrawsItsChildrenOnTheScreen() throws Exception {
        ShadowLayout layout = layout("0");
        Canvas[] drawnOn = new Canvas[1];
        layout.addView(new View(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawnOn[0] = canvas;
            }
        }, new FrameLayout.LayoutParams(50, 50));
        // Exact 100 by 100 specs, followed by layout, give the layout and its 50 by 50 child fixed
        // bounds before anything is drawn.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        Canvas screen = screen();
        layout.shadowDelegate.drawContent(screen);
        // assertSame checks that the child received the very canvas passed in, not an offscreen
        // one.
        assertSame(screen, drawnOn[0]);
    }

    @Test
    public void shadowsKeepTheirColourAndStayInsideTheParentsClip() throws Exception {
        ShadowRenderer r = renderer();
        r.setShadowColor(Color.RED);
        r.layoutShadow(true, 0, 0, 100, 100);
        r.drawShadow(screen());
        assertEquals(Color.RED, r.shadowPaint.getColor());

        RectShadowRenderer rounded = new RectShadowRenderer();
        rounded.radius = 8;
        View child = new View(RuntimeEnvironment.getApplication());
        child.layout(20, 20, 80, 80);
        Canvas canvas = screen();
        // The canvas is first clipped to the top-left 40 by 40, then the child at 20,20 to 80,80
        // is clipped with radius 8; the assert checks the final clip still lies inside that first
        // area.
        canvas.clipRect(0, 0, 40, 40);
        rounded.clipChild(canvas, child);
        Rect clip = canvas.getClipBounds();
        assertTrue(clip.toString(), new Rect(0, 0, 40, 40).contains(clip));
    }

    @Test
    public void defaultCurveDipsToSixTenthsWithControlPointsAtTheBottomCorners() throws Exception {
        ShadowRenderer r = renderer();
        // Bounds 10,20 to 110,220 give a height of 200; by default both curve heights are 140,
        // that is 20 + 0.6 × 200.
        r.layoutShadow(true, 10, 20, 110, 220);
        assertEquals(new Point(10, 220), r.controlPoint1);
        assertEquals(new Point(110, 220), r.controlPoint2);
        assertEquals(140, r.bottomCurveY);
        assertEquals(140, r.topCurveY);
        RectF outline = new RectF();
        r.outlinePath.computeBounds(outline, true);
        // The outline's bounds start at 0,0, while the cutout's start at the layout's own left and
        // top, 10,20.
        assertEquals(new RectF(0, 0, 110, 220), outline);
        RectF cutout = new RectF();
        r.cutoutPath.computeBounds(cutout, true);
        assertEquals(new RectF(10, 20, 110, 220), cutout); // the curve's control points reach the bottom corners
    }

    @Test
    public void factorsMoveTheCurveEndsAndBlurNeverDropsToZero() throws Exception {
        ShadowRenderer r = renderer();
        r.topCurveFactor = 0.25f;
        r.bottomCurveFactor = 0.75f;
        // With top 0 and height 200, the two curve heights land at 50 and 150, a quarter and three
        // quarters of the way down.
        r.layoutShadow(true, 0, 0, 100, 200);
        assertEquals(50, r.bottomCurveY);
        assertEquals(150, r.topCurveY);
        r.setBlurRadius(0f);
        // A zero radius is raised to 0.1 instead of being stored as 0.
        assertEquals(0.1f, r.blurRadius, 0f);
    }
}
