/*
 * Passes the receiver and exception to k.r.b.a.a, doing nothing when both are the same object.
 */
package k

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        k.r.b.a.a(this, exception)
    }
}
