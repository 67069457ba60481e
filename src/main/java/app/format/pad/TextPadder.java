package app.format.pad;

/** Padding and scaling helpers. */
public class TextPadder {

    /** Pads text on the left with pad until it is length long. */
    public String padLeft(String text, int length, String pad) {
        if (pad == null || pad.isEmpty()) return text;
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) sb.insert(0, pad);
        return sb.toString();
    }

    /** The value at the screen-independent scale of one and a half. */
    public double scale(double value) {
        return value * 1.5;
    }
}
