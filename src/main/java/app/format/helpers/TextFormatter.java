package app.format.helpers;

/** Joins text segments. */
public class TextFormatter {

    /** first and second, with first cut to at most length chars. */
    public String formatSegment(String first, int length, String second) {
        String head = first.length() > length ? first.substring(0, length) : first;
        return head + second;
    }
}
