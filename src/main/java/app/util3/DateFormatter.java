package app.util3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day stamps used to tell whether a stored time falls on today; 0 means now. */
public class DateFormatter {

    public static String formatTime(long time) {
        long t = time == 0 ? System.currentTimeMillis() : time;
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(t));
    }
}
