/*
 * Adds the second throwable to the first one's suppressed list.
 */
package k.r.b;

public class a {
    public static void a(Throwable throwable, Throwable exception) {
        throwable.addSuppressed(exception);
    }
}
