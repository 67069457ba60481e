package app.display.cutout;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The platform cutout API from Android P on; before it a vendor notch, else the legacy status-bar area. */
@RunWith(RobolectricTestRunner.class)
public class CutoutChoiceTest {

    @Test
    public void platformHelperFromPAndLegacyBeforeWithoutVendorNotch() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        assertTrue(CutoutHelper.choose(window, 28) instanceof CutoutP28Helper);
        assertTrue(CutoutHelper.choose(window, 35) instanceof CutoutP28Helper);
        assertTrue(CutoutHelper.choose(window, 26) instanceof LegacyCutoutHelper);
        assertTrue(new CutoutHelper(window, null).getHelper() instanceof CutoutP28Helper);
    }
}
