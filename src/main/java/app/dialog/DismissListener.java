/*
 * Single-method callback that takes no arguments and is meant for dismissal events.
 */
package app.dialog;

public interface DismissListener {
    void onDismiss();
}
