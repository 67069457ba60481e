/*
 * Holds a width and height, both in pixels, as one comparable value.
 */
package app.calendar

import androidx.annotation.Px

internal data class PixelSize(
    @Px val width: Int,
    @Px val height: Int
)
