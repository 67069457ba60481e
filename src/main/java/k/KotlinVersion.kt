/*
 * Holds a three-part version and packs it into one integer that drives ordering, equality and
 * hashing, while toString prints the dotted parts. CURRENT is set once at class load from
 * KotlinVersionCurrent.
 */
package k

import text.StringDecoder

class KotlinVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<k.KotlinVersion> {
    val version: Int = computeVersion(major, minor, patch)

    override fun compareTo(other: k.KotlinVersion) = this.version - other.version

    // Packs the three components into one number, a byte each
    fun computeVersion(major: Int, minor: Int, patch: Int): Int {
        // Any part outside 0..255 fails with IllegalArgumentException, which also keeps the packed
        // value small enough that the subtraction in compareTo cannot overflow.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { StringDecoder.decode("") + "$major.$minor.$patch" }
        // Example: 1.5.30 packs to 65536 + 1280 + 30 = 66846.
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun equals(other: Any?) = this === other || other is k.KotlinVersion && this.version == other.version

    override fun hashCode() = version

    override fun toString() = "$major.$minor.$patch"

    companion object {
        @JvmField
        val CURRENT: k.KotlinVersion = KotlinVersionCurrent.get()
    }
}
