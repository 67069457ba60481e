/*
 * Records once, when the class initializes, whether JVM assertions are enabled for this class.
 */
package k

internal object Assertions {
    @JvmField
    val ENABLED: Boolean = Assertions::class.java.desiredAssertionStatus()
}
