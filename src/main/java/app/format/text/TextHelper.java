package app.format.text;

/** Text with a number. */
public class TextHelper {

    public String format(String text, float value) {
        return text + value;
    }
}
