package app.util4.label;

/** Small text and number helpers called beside the app's screens. */
public class LabelFormatter {

    public String getLabel(android.content.Context a, int b) {
        return (String.valueOf(a) + " " + String.valueOf(b)).trim();
    }

    public String join(String a, String b) {
        return String.valueOf(a) + String.valueOf(b);
    }
}
