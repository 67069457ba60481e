/*
 * Draws a circular countdown ring with a centred label and runs its timing. startAnimation drives
 * a 20-second ValueAnimator from 0 to 100, storing each integer step in progress and asking for a
 * redraw only when that step changes. onDraw paints a full background ring, then a progress arc,
 * then calls drawLabel, which reads progress, notStarted and paused to pick its text and size.
 * pauseAnimation and resumeAnimation switch the animator and the paused flag together, and the
 * supplied FinishCallback runs through FinishAnimatorListener when the animation ends.
 */
package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import text.StringDecoder as CommonStringDecoder
import com.evronia.core.body.home.workout.jian032c.common.extra.IntProbe
import com.evronia.core.body.home.workout.jian032c.common.misc.probe.Probe
import com.evronia.core.body.home.workout.jian032c.common.support.hook.ApplicationHook
import i.a.a.a.a.a.a.l.util.AndroidUtils

import kotlin.math.roundToInt

class EyeProgressBar : View {

    private var progress = 0
    private var animator: ValueAnimator? = null
    /**
     * Stays true until startAnimation runs; while true, drawLabel shows its pre-start text instead
     * of a count.
     */
    private var notStarted = true

    interface FinishCallback {
        fun onFinish()
    }

    fun pauseAnimation() {
        IntProbe.touch(160)
        animator?.pause()
        paused = true
        postInvalidate()
    }

    fun resumeAnimation() {
        Probe.touchFloat(231f)
        animator?.resume()
        paused = false
        postInvalidate()
    }

    private val strokePaint = Paint()
    private val textPaint = Paint()

    fun startAnimation(finishCallback: FinishCallback) {
        Probe.touchInt(26)
        notStarted = false
        animator = ValueAnimator.ofInt(0, 100)
        animator?.duration = 20000
        // Starts at 100 so the first update, at value 0, differs from it and triggers a redraw.
        var laseProgress = 100
        animator?.addUpdateListener {
            // Each frame yields an Int between 0 and 100; many frames share one value, which the
            // check below filters out.
            progress = it.animatedValue.toString().toInt()
            // Only redraw when the integer progress actually changes
            if (laseProgress != progress) {
                laseProgress = progress
                postInvalidate()
            }
        }
        // The finish callback is registered per start, so each call to startAnimation adds a fresh
        // listener on a new animator.
        animator?.addListener(FinishAnimatorListener(finishCallback))
        animator?.start()
    }

    /**
     * Changed only by pauseAnimation and resumeAnimation; drawLabel reads it to override the label
     * text and size.
     */
    private var paused = false

    override fun onDraw(canvas: Canvas) {
        // Maps 0..100 onto a full turn, for example progress 25 gives a 90 degree sweep.
        val progressDegree = progress / 100f * 360f
        // The oval is inset by half the stroke width on every side so the thick stroke is not
        // clipped at the view edges.
        var left = strokePaint.strokeWidth / 2
        var top = strokePaint.strokeWidth / 2
        var right = this.width.toFloat() - strokePaint.strokeWidth / 2
        var bottom = this.height.toFloat() - strokePaint.strokeWidth / 2

        strokePaint.color = Color.parseColor(CommonStringDecoder.decode(""))
        canvas.drawArc(
            RectF(left, top, right, bottom),
            0f,
            360f,
            false,
            strokePaint
        )

        strokePaint.color = Color.parseColor(CommonStringDecoder.decode(""))
        // Starts at -90 degrees, the top of the circle, and sweeps clockwise by progressDegree
        // over the background ring.
        canvas.drawArc(
            RectF(left, top, right, bottom),
            -90f,
            progressDegree,
            false,
            strokePaint
        )
        drawLabel(canvas)
    }


    fun drawLabel(canvas: Canvas) {
        Probe.touchText(CommonStringDecoder.decode(""), 214)
        var reminderText: String
        if (notStarted) {
            reminderText = CommonStringDecoder.decode("")
        } else {
            // Scales 0..100 to a count of 0..20 that matches the 20-second duration, for example
            // progress 37 gives 7.4, rounded to 7.
            reminderText = (progress * 20 / 100f).roundToInt().toString()
        }

        // Paused wins over the text chosen above and uses half the normal size (40 against 80
        // before scaling).
        if (paused) {
            reminderText = CommonStringDecoder.decode("")
            textPaint.textSize = scaleToScreen(40f)
        } else {
            textPaint.textSize = scaleToScreen(80f)
        }

        val textPoint =
            computeTextOrigin(textPaint, this.width, this.height, reminderText)
        canvas.drawText(reminderText, textPoint.x, textPoint.y, textPaint)
    }

    // Returns the drawing origin that centres the text inside a width x height box
    fun computeTextOrigin(paint: Paint, width: Int, height: Int, text: String): PointF {
        val outRect = Rect()
        paint.getTextBounds(text, 0, text.length, outRect);

        // With the CENTER alignment set in the constructor this reduces to width / 2, because
        // drawText already centres on x; LEFT gives width / 2 minus half the text width, RIGHT
        // width / 2 plus half.
        var x = ((if (paint.textAlign == Paint.Align.LEFT) width / 2 else if (paint.textAlign == Paint.Align.RIGHT) outRect.width() + width / 2 else outRect.width() / 2 + width / 2)
                - outRect.width() / 2f)

        val fontMetrics = paint.getFontMetrics()
        // Places the baseline so the line box from top to bottom is centred vertically, for
        // example top -30 and bottom 8 give height / 2 + 19 - 8.
        val y = (height / 2) + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom

        return PointF(x, y)
    }

    fun scaleToScreen(value: Float): Float {
        Probe.touchFloat(231f)
        // Scales against a 360-unit-wide screen using the system display width, for example 1080
        // pixels gives a factor of 3, so 16f becomes 48.
        return value * (Resources.getSystem().displayMetrics.widthPixels / 360f)
    }

    /**
     * Both paints are configured once here; onDraw only changes the stroke colour and drawLabel
     * the text size.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = scaleToScreen(16f)
        strokePaint.strokeCap = Paint.Cap.ROUND

        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isFakeBoldText = true
        textPaint.color = Color.parseColor(CommonStringDecoder.decode(""))
        textPaint.textSize = scaleToScreen(80f)

    }

    /**
     * Removing the listeners first means pausing here never leads to onFinish; the animator
     * reference itself is kept.
     */
    fun releaseAnimator() {
        ApplicationHook.attach(AndroidUtils.getApp())
        animator?.removeAllListeners()
        animator?.pause()
    }

}
