/*
 * Serializable immutable pair whose toString puts both values in parentheses, joined by a
 * separator from StringDecoder.
 */
package k

import text.StringDecoder

data class Pair<out A, out B>(
    val first: A,
    val second: B
) : java.io.Serializable {
    override fun toString(): String = "(" + first + StringDecoder.decode("bkQ=") + second + ")"
}
