package app.shadow;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The curved-shadow renderer (ShadowLayout type 2): its cut-out outline follows the layout bounds and factors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowGeometryTest {

    private ShadowRenderer renderer() throws Exception {
        BaseApp app = new BaseApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        BaseApp.instance = app;
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.sl_attr09, "2").build();
        ShadowLayout layout = new ShadowLayout(RuntimeEnvironment.getApplication(), set);
        return (ShadowRenderer) layout.shadowDelegate;
    }

    @Test
    public void defaultCurveDipsToSixTenthsWithControlPointsAtTheBottomCorners() throws Exception {
        ShadowRenderer r = renderer();
        r.layoutShadow(true, 10, 20, 110, 220);
        assertEquals(new Point(10, 220), r.controlPoint1);
        assertEquals(new Point(110, 220), r.controlPoint2);
        assertEquals(140, r.bottomCurveY);
        assertEquals(140, r.topCurveY);
        RectF outline = new RectF();
        r.outlinePath.computeBounds(outline, true);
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
        r.layoutShadow(true, 0, 0, 100, 200);
        assertEquals(50, r.bottomCurveY);
        assertEquals(150, r.topCurveY);
        r.setBlurRadius(0f);
        assertEquals(0.1f, r.blurRadius, 0f);
    }
}
