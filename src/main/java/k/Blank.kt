/*
 * Singleton whose toString delegates to StringDecoder.decode, evaluated on each call.
 */
package k

import text.StringDecoder

object Blank {
    override fun toString(): String = StringDecoder.decode("")
}
