/*
 * Text view whose one-argument setTypeface ignores the requested typeface and always applies the
 * primary typeface from TypefaceCache, so the caller cannot choose its font.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import text.FormatHelper
import text.StringDecoder
import app.util7.TypefaceCache

class BoldTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    /**
     * The tf argument is dropped and the cached primary typeface is set instead; the
     * isNonEmptyFile result is not used.
     */
    override fun setTypeface(tf: Typeface?) {
        FormatHelper().isNonEmptyFile(StringDecoder.decode(""))
        super.setTypeface(TypefaceCache.getPrimaryTypeface())
    }
}
