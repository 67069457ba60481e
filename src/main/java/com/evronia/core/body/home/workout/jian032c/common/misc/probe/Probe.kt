/*
 * Returns numbers unchanged and cuts text to limit characters: ("abcdef", 3) gives "abc".
 */
package com.evronia.core.body.home.workout.jian032c.common.misc.probe

object Probe {
    fun touchInt(value: Int): Int = value

    fun touchFloat(value: Float): Float = value

    fun touchText(text: String, limit: Int): String = if (text.length > limit) text.substring(0, limit) else text
}
