/*
 * Supplies the fixed version 1.5.30 as a new instance on each call.
 */
package k

object KotlinVersionCurrent {
    fun get(): k.KotlinVersion {
        return k.KotlinVersion(1, 5, 30)
    }
}
