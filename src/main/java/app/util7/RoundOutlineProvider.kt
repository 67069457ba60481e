/*
 * Gives a view a rounded-rectangle outline over its full bounds with a 4 dp corner radius.
 */
package app.util7

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, AppUtils.dpToPx(4.0f).toFloat())
    }
}
