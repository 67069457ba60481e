package app.ui.dialog;

/** Dialog text checks. */
public class DialogUtils {

    /** Whether the text is no longer than max. */
    public boolean check(String text, int max) {
        return text != null && text.length() <= max;
    }
}
