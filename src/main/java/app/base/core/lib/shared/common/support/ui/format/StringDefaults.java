package app.base.core.lib.shared.common.support.ui.format;

/** Null-safe text defaults. */
public class StringDefaults {

    public String toEmptyString(String text) {
        return text == null ? "" : text;
    }
}
