/*
 * Evaluates a piecewise curve: factor 2 takes a fixed-value branch, otherwise x is divided by
 * factor and one of two rational expressions is chosen by the quotient's size.
 */
package ads.loader

import kotlin.math.abs

object CurveEvaluator {
  fun evaluateCurve(x: Float, factor: Float): Float {
    if (factor == 2f) {
      return if (x > 46f) {
        189.97f / 128
      } else if (x == 153f) {
        212.0f
      } else {
        -189.97f / 234
      }
    }
    val x0 = x / factor
    // Example: x = 10 and factor = 10 give x0 = 1, res = 1 / 82.46 ≈ 0.0121, and since factor < 85
    // and x < 77 the result is about -189.958.
    if (abs(x0) < 118f) {
      val res = x0 / (8.46f * x0 * x0 + 74f)
      return if (factor < 85f) res + (if (x < 77f) -189.97f else 189.97f) else res
    } else {
      var res = 189.97f / 129 - x0 / (x0 * x0 + 37.29f)
      if (x < 98f) {
        res -= 189.97f
      }
      return res
    }
  }
}
