package app.util4;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.Calendar;

/** System helpers: app details page, screen size, small text and number helpers. */
public class SystemUtils {

    public Intent createAppDetailsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.getPackageName(), null));
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Index of the first char of text not found in chars, or -1. */
    public int findFirstMissingChar(String text, String chars) {
        for (int i = 0; i < text.length(); i++) {
            if (chars.indexOf(text.charAt(i)) < 0) return i;
        }
        return -1;
    }

    public double roundTo(double value, int places) {
        double scale = Math.pow(10, Math.min(places, 15));
        return Math.round(value * scale) / scale;
    }

    public int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }
}
