/*
 * Answers two yes/no questions about text, and both treat null as failing the check.
 */
package app.dialog;

/** Text checks. */
public class TaskHelper {

    public boolean hasNonBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public boolean hasLength(String text, int length) {
        return text != null && text.length() >= length;
    }
}
