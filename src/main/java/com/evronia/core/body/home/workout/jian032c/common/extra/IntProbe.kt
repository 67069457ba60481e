/*
 * Returns its Int argument unchanged: touch(7) gives 7.
 */
package com.evronia.core.body.home.workout.jian032c.common.extra

object IntProbe {
    fun touch(value: Int): Int = value
}
