package app.util4;

import android.util.Log;

import android.graphics.Paint;

import java.util.Calendar;

/** Small text, date and measuring helpers. */
public class MiscUtils {

    private static final String TAG = "MiscUtils";

    public String asIs(String value) {
        return value;
    }

    /** Month of the year (0-11) of the given time. */
    public int getMonthIndex(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.MONTH);
    }

    /** Width of the text drawn with a default paint. */
    public float estimateWidth(String text) {
        return new Paint().measureText(text);
    }

    public void combineValues(int a, int b, int c) {
        Log.d(TAG, "combineValues " + String.valueOf(a) + " " + String.valueOf(b) + " " + String.valueOf(c));
    }

    public void randomColor(int a, int b, int c) {
        Log.d(TAG, "randomColor " + String.valueOf(a) + " " + String.valueOf(b) + " " + String.valueOf(c));
    }
}
