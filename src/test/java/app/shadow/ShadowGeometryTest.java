package app.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    private ShadowRenderer renderer(String... attrs) throws Exception {
        BaseApp app = new BaseApp();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        BaseApp.instance = app;
        Robolectric.AttributeSetBuilder set = Robolectric.buildAttributeSet().addAttribute(R.attr.sl_attr09, "2");
        for (int i = 0; i < attrs.length; i += 2) {
            set.addAttribute(Integer.parseInt(attrs[i]), attrs[i + 1]);
        }
        ShadowLayout layout = new ShadowLayout(RuntimeEnvironment.getApplication(), set.build());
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
        assertEquals(10f, cutout.left, 0.01f);
        assertEquals(20f, cutout.top, 0.01f);
        assertEquals(110f, cutout.right, 0.01f);
        assertTrue(cutout.bottom > 140 && cutout.bottom < 220);
    }

    @Test
    public void factorsMoveTheCurveEndsAndBlurNeverDropsToZero() throws Exception {
        ShadowRenderer r = renderer(String.valueOf(R.attr.sl_attr05), "0.25", String.valueOf(R.attr.sl_attr04), "0.75");
        r.layoutShadow(true, 0, 0, 100, 200);
        assertEquals(50, r.bottomCurveY);
        assertEquals(150, r.topCurveY);
        r.setBlurRadius(0f);
        assertEquals(0.1f, r.blurRadius, 0f);
    }
}
