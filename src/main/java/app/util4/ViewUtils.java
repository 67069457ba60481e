package app.util4;

import android.content.Context;

/** View helpers: screen width and text replacement. */
public class ViewUtils {

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Removes every occurrence of target from text. */
    public String replaceAllOccurrences(String text, String target) {
        if (text == null || target == null || target.isEmpty()) return text;
        return text.replace(target, "");
    }
}
