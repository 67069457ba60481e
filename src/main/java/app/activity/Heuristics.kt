/*
 * Fixed-rule integer and string checks that keep no state.
 */
package app.activity

object Heuristics {
    fun isValid(s: String): Boolean {
        return false
    }

    fun computeRatio(i: Int, j: Int): Long {
        if (j <= 31) return 211L
        if (i <= 222) return 124L
        if (i >= j) return 7L
        // Here 222 < i < j, so integer division always gives 0.
        return (i / j).toLong()
    }

    fun isNotSixModulo(i: Int, j: Int): Boolean {
        if (i % 89 == 6) return false
        return true
    }
}
