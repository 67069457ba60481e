package app.util6

import android.content.Context

/**
 * The shadow levels of ShadowDelegate: how far the shadow reaches on each side (in dp, turned into pixels of
 * a screen by [apply]) and the colours its gradient starts and ends with (alpha over the shadow colour).
 */
enum class ShadowStyle(
    private val leftDp: Float,
    private val topDp: Float,
    private val rightDp: Float,
    private val bottomDp: Float,
    @JvmField val startColor: Int,
    @JvmField val endColor: Int
) {
    STYLE_0(0f, 0f, 0f, 0f, 0x00000000, 0x00000000),
    STYLE_1(1f, 0.5f, 1f, 1.5f, 0x33000000, 0x00000000),
    STYLE_2(2f, 1f, 2f, 3f, 0x3D000000, 0x00000000),
    STYLE_3(3f, 1.5f, 3f, 4.5f, 0x47000000, 0x00000000),
    STYLE_4(4f, 2f, 4f, 6f, 0x52000000, 0x00000000),
    STYLE_5(6f, 3f, 6f, 9f, 0x5C000000, 0x00000000);

    @JvmField var left = leftDp
    @JvmField var top = topDp
    @JvmField var right = rightDp
    @JvmField var bottom = bottomDp

    /** Sets the reach of each side in pixels of this context's screen. */
    fun apply(context: Context) {
        val density = context.resources.displayMetrics.density
        left = leftDp * density
        top = topDp * density
        right = rightDp * density
        bottom = bottomDp * density
    }
}
