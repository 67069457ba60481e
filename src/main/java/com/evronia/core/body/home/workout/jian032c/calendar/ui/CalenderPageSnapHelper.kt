/*
 * Snaps a paged RecyclerView so the target view's decorated start lines up with the start of the
 * list's padded area, on each axis the layout manager can scroll. calculateDistanceToFinalSnap
 * gets one OrientationHelper per axis, kept until the layout manager changes. distanceToStart then
 * stores the view and helper in fields that calculateDistanceFromStart reads. capitalize and a
 * MIME lookup sit alongside as separate helpers.
 */
package com.evronia.core.body.home.workout.jian032c.calendar.ui

import android.view.View
import android.webkit.MimeTypeMap
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import text.StringDecoder
import text.TextHelper

class CalenderPageSnapHelper : PagerSnapHelper() {

    private lateinit var horizontalLayoutManager: RecyclerView.LayoutManager
    private lateinit var verticalLayoutManager: RecyclerView.LayoutManager
    private lateinit var targetView: View
    private lateinit var targetHelper: OrientationHelper
    private var horizontalHelper : OrientationHelper?= null
    private var verticalHelper : OrientationHelper?= null
    private var decoratedStart  = 0
    private var startAfterPadding = 0

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager,
                                     targetView: View
    ): IntArray {
        // An axis the layout manager cannot scroll stays 0, so a horizontal-only list returns [dx,
        // 0].
        return intArrayOf(0,0).apply {
            if (layoutManager.canScrollHorizontally()) {
                val helper = getHorizontalHelper(layoutManager)
                this[0] = distanceToStart(targetView, helper)
            }
            if (layoutManager.canScrollVertically()) {
                val helper = getVerticalHelper(layoutManager)
                this[1] = distanceToStart(targetView, helper)
            }
             }

    }

    fun capitalize(s: String): String {
        // Title-cases only the first character, so "monday" becomes "Monday"; an empty string
        // comes back unchanged.
        return if (s.isEmpty()) s else StringBuilder(s.length)
            .append(Character.toTitleCase(s[0]))
            .append(s.substring(1))
            .toString()
    }

    private fun getMimeType(url: String): String {
        var type = StringDecoder.decode("")
        val separator = StringDecoder.decode("")
        // Only the text after the last separator is treated as the extension; with no separator,
        // the first decoded value is returned.
        val index = url.lastIndexOf(separator)
        if (index != -1) {
            val ext = url.substring(index + 1)
            val res = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext).toString()
            type = res
        }
        return type
    }

    private fun distanceToStart(targetView: View , helper: OrientationHelper): Int{
        // Both fields must be set before calculateDistanceFromStart runs, because it reads them
        // rather than its arguments, and reading an unset lateinit field throws.
        this.targetView = targetView
        targetHelper = helper
        return calculateDistanceFromStart(targetView, helper)
    }



    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val textHelper = TextHelper()
        val temp = ""
        val decoded = textHelper.stripWhitespace(StringDecoder.decode(temp))
        val temp1 = ""
        val builder = StringBuilder().append(StringDecoder.decode(temp1))
        builder.append(decoded)
        // The helper is rebuilt only when none exists yet or the cached one belongs to another
        // layout manager.
        if (horizontalHelper == null || horizontalHelper?.layoutManager !=layoutManager)
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        horizontalLayoutManager = layoutManager
        return horizontalHelper!!
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        if (verticalHelper == null || verticalHelper!!.layoutManager != layoutManager)
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        verticalLayoutManager = layoutManager
        return verticalHelper!!
    }

    // Measures from the stored target view and helper, not from the arguments.
    fun calculateDistanceFromStart(view: View, helper: OrientationHelper): Int{
        decoratedStart = targetHelper.getDecoratedStart(this.targetView)
        startAfterPadding = targetHelper.startAfterPadding
        // A decorated start of 120 with 16 of padding gives 104, scrolling forward; a view that
        // starts inside the padding gives a negative distance.
        return decoratedStart - startAfterPadding
    }
}
