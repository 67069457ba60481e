package app.util7

/** This many dp, in pixels. */
val Float.dp: Float
    get() = AppUtils.dpToPx(this)
