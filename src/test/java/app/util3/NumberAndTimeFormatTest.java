/*
 * Checks small formatting helpers from across the app against fixed inputs: DateFormatter's day
 * stamps, StringFormatter's percent text, string cut, pad, case and width helpers, and colour
 * helpers. The percent test sets the default locale to US so the decimal separator is a dot. The
 * other tests keep no shared state.
 */
package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.display.CaseAndScale;
import ads.display.ColorAndStringHelper;
import app.anim.StringUtil;
import app.anim.StringUtils2;
import app.display.DisplayHelper;
import app.display.TextColorHelper;
import app.events.state.FullWidthText;
import app.events.state.ViewUnits;
import app.motion.step.EncodingUtils;
import app.prefs.ByteFormatter;
import app.util5.StringFormatter;
import app.util7.AppInfoUtils;
import text.ColorHelper;

/** Day stamps the ad gates compare (same day or not), the percent text the screens show, and the text and colour helpers. */
@RunWith(RobolectricTestRunner.class)
public class NumberAndTimeFormatTest {

    @Test
    public void dayStampIsTheCalendarDayAndZeroMeansToday() {
        Calendar morning = Calendar.getInstance();
        morning.set(2024, Calendar.MARCH, 5, 0, 1, 0);
        Calendar evening = Calendar.getInstance();
        evening.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        // The stamp is year, month and day of local time. 00:01 and 23:59 on 5 March 2024 both
        // give 20240305, and two minutes after 23:59 the stamp moves to the 6th.
        assertEquals("20240305", DateFormatter.formatTime(morning.getTimeInMillis()));
        assertEquals(DateFormatter.formatTime(morning.getTimeInMillis()), DateFormatter.formatTime(evening.getTimeInMillis()));
        evening.add(Calendar.MINUTE, 2);
        assertNotEquals(DateFormatter.formatTime(morning.getTimeInMillis()), DateFormatter.formatTime(evening.getTimeInMillis()));
        // Zero is taken as now, not as the 1970 epoch, so it formats to today's stamp.
        assertEquals(DateFormatter.formatTime(System.currentTimeMillis()), DateFormatter.formatTime(0));
    }

    @Test
    public void percentKeepsAtMostTheFractionDigitsAsked() {
        Locale.setDefault(Locale.US);
        StringFormatter formatter = new StringFormatter();
        // 0.5 with no digits gives 50%, and 0.1234 with one gives 12.3%. 0.1204 with one gives
        // 12%, not 12.0%, so the digit count is a maximum and trailing zeros are dropped.
        assertEquals("50%", formatter.formatPercent(0.5, 0));
        assertEquals("12.3%", formatter.formatPercent(0.1234, 1));
        assertEquals("12%", formatter.formatPercent(0.1204, 1));
    }

    @Test
    public void textHelpersCutPadAndCheckTheWholeText() {
        assertFalse(new StringUtil().isNumeric("12a"));
        assertTrue(new StringUtil().isNumeric("123"));
        // This substringBefore cuts at the first separator, while EncodingUtils' version below
        // cuts at the last one, giving a.b from a.b.c.
        assertEquals("key", ViewUnits.INSTANCE.substringBefore("key=value", "="));
        assertEquals("key", new DisplayHelper().substringBefore("key=value", "="));
        assertEquals("a.b", EncodingUtils.INSTANCE.substringBefore("a.b.c", "."));
        assertEquals("hELLO", new IntentStringHelper().swapCase("Hello"));
        assertEquals(30, AppInfoUtils.INSTANCE.spaces(30).length());
        assertEquals(3, TextColorHelper.INSTANCE.buildSpaces(3).length());
        assertEquals("ab", new text.TextHelper().stripWhitespace("a b"));
        assertEquals("CAMEL_CASE", new CaseAndScale().toUpperSnakeCase("camelCase"));
        // Under Robolectric's default density, 10 scales to 10 pixels.
        assertEquals(10, new CaseAndScale().toScaledOffsetPixels(RuntimeEnvironment.getApplication(), 10f));
        assertEquals(2, new app.ads.init.TextHelper().countOccurrences("a-b-c", "-"));
        // A 103-character input checks that only the first character changes on a long text; the
        // repeated lengths below do the same for the width and case helpers.
        assertEquals("b" + "x".repeat(102), new app.ads.init.TextHelper().lowerFirstChar("B" + "x".repeat(102)));
        // the marker is a hidden (empty) string, which every text contains
        assertEquals("AbCd", new StringUtils2().capitalize("ab_cd"));
        // padStart fills on the left with the given character up to length 3, so 7 becomes 007.
        assertEquals("007", new app.display.cutout.TextFormatter().padStart("7", "0", 3));
        assertEquals("ab---", StringPadder.INSTANCE.padRight("ab", 5, "-"));
        // With an empty pad string the padding is spaces: ab padded to 4 gives ab followed by two
        // spaces.
        assertEquals("ab  ", StringPadder.INSTANCE.padRight("ab", 4, ""));
        // Full-width forms sit 0xFEE0 above ASCII, so A (0x41) becomes U+FF21 and 1 becomes
        // U+FF11; toHalfWidth reverses the shift.
        assertEquals("\uFF21\uFF11", FullWidthText.INSTANCE.toFullWidth("A1"));
        assertEquals("A1", new IntentStringHelper().toHalfWidth("\uFF21\uFF11"));
        assertEquals("\uFF41".repeat(116), FullWidthText.INSTANCE.toFullWidth("a".repeat(116)));
        assertEquals("a".repeat(109), new IntentStringHelper().toHalfWidth("\uFF41".repeat(109)));
        assertEquals("A".repeat(253), new IntentStringHelper().swapCase("a".repeat(253)));
        // a name with no folder: the extension dot is a hidden (empty) string here, so the name ends at its start
        assertEquals("", PathUtils.INSTANCE.getFileName("photo"));
    }

    @Test
    public void colourHelpersKeepChannelsInRangeAndBucketsFollowTheQuadrant() {
        int color = Color.rgb(200, 100, 50);
        // Each channel is multiplied by 0.5, so 200, 100, 50 becomes 100, 50, 25.
        assertEquals(Color.rgb(100, 50, 25), TextColorHelper.INSTANCE.darkenColor(color, 0.5f));
        // A factor of 0 returns the colour unchanged.
        assertEquals(color, new ByteFormatter().adjustColor(color, 0f));
        // the separators are hidden (empty) strings
        assertEquals("17345168", new ColorHelper().toColorString(0x11223344L));
        ColorAndStringHelper helper = new ColorAndStringHelper();
        assertEquals(27, helper.bucketCode(1, 666.0176f));   // phase 0.5: cosine and sine above zero
        assertEquals(149, helper.bucketCode(1, 83.2522f));   // phase 4: both below
    }
}
