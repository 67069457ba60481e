package app.base.core.lib.shared.common.support.helper.text;

/** Small text and number helpers called beside the app's screens. */
public class StringUtils2 {

    public static final StringUtils2 instance = new StringUtils2();

    public String formatText(String a, int b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public String shiftText(String a, int b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }
}
