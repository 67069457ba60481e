/*
 * A single helper whose echo returns the given string unchanged.
 */
package app.ads.init

object StringIdentity {

    fun echo(value: String): String {
        return value
    }

}
