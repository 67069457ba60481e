package app.util3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util5.StringFormatter;

/** Day stamps the ad gates compare (same day or not) and the percent text the screens show. */
@RunWith(RobolectricTestRunner.class)
public class NumberAndTimeFormatTest {

    @Test
    public void dayStampIsTheCalendarDayAndZeroMeansToday() {
        Calendar morning = Calendar.getInstance();
        morning.set(2024, Calendar.MARCH, 5, 0, 1, 0);
        Calendar evening = Calendar.getInstance();
        evening.set(2024, Calendar.MARCH, 5, 23, 59, 0);
        assertEquals("20240305", DateFormatter.formatTime(morning.getTimeInMillis()));
        assertEquals(DateFormatter.formatTime(morning.getTimeInMillis()), DateFormatter.formatTime(evening.getTimeInMillis()));
        evening.add(Calendar.MINUTE, 2);
        assertNotEquals(DateFormatter.formatTime(morning.getTimeInMillis()), DateFormatter.formatTime(evening.getTimeInMillis()));
        assertEquals(DateFormatter.formatTime(System.currentTimeMillis()), DateFormatter.formatTime(0));
    }

    @Test
    public void percentKeepsAtMostTheFractionDigitsAsked() {
        Locale.setDefault(Locale.US);
        StringFormatter formatter = new StringFormatter();
        assertEquals("50%", formatter.formatPercent(0.5, 0));
        assertEquals("12.3%", formatter.formatPercent(0.1234, 1));
        assertEquals("12%", formatter.formatPercent(0.1204, 1));
    }
}
