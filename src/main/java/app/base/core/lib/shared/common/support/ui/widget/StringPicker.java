package app.base.core.lib.shared.common.support.ui.widget;

/** Picks the first non-blank line of a text. */
public class StringPicker {

    public String pick(String text) {
        if (text == null) return "";
        for (String line : text.split("\n")) {
            if (!line.trim().isEmpty()) return line.trim();
        }
        return "";
    }

    /** first unless it is blank, else fallback. */
    public String pickFirst(String first, String fallback) {
        return first != null && !first.trim().isEmpty() ? first : fallback;
    }
}
