package app.anim.text.convert;

/** Text conversions. */
public class TextConverter {

    public String convert(String text) {
        return text == null ? "" : text.toUpperCase();
    }

    /** The text cut to at most length chars. */
    public String convertWithLength(String text, int length) {
        if (text == null) return "";
        return text.length() > length ? text.substring(0, length) : text;
    }
}
