/*
 * Runs a circular reveal of a view together with a background colour blend, both when an activity
 * enters and when it leaves. readIntent reads the reveal centre, duration and target colour from
 * intent extras, hides the view and waits for the first layout to call startReveal. startReveal
 * grows a circle from the centre while the background fades from endColor back to its original
 * colour. finishWithReveal shrinks the circle and finishes the activity when the animation ends.
 * Each colour blend runs on a CountDownTimer kept in timer, which is cancelled before the next
 * blend starts.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import androidx.core.graphics.ColorUtils
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.display.cutout.MiscUtils
import app.format.SizeFormatter
import app.util7.AppInfoUtils
import com.evronia.core.body.home.workout.jian032c.BaseApp
import kotlin.math.abs
import text.StringDecoder

class ViewRevealAnimator(val view: View) {

    /**
     * Reveal length in ms; it stays 0 until readIntent reads it and is also the base for both
     * colour blends.
     */
    var duration = 0L
        private set
    /**
     * Colour of a ColorDrawable background at construction, else null; while it is null, the
     * colour blends leave the background unchanged.
     */
    var originalColor: Int? = null
        private set
    var endColor = 0
        private set
    private var timer: CountDownTimer? = null
    private var centerX: Int = 0
    private var centerY: Int = 0
    /**
     * Makes the entering reveal 1.8 times longer and divides the delay before the exit colour
     * blend.
     */
    private var speedFactor = 1.8.toDouble()

    //----------------------------------------------------------------------------------------------
    // Initialize

    companion object {
        val EXTRA_CENTER_X = (StringDecoder.decode(""))
        val EXTRA_CENTER_Y = (StringDecoder.decode(""))
        val EXTRA_DURATION = (StringDecoder.decode(""))
        val EXTRA_COLOR = (StringDecoder.decode(""))
    }

    init {
        (view.background as? ColorDrawable)
            ?.let { originalColor = it.color }
    }

    //----------------------------------------------------------------------------------------------
    // Timer

    fun cancelTimer() {
        // cancelTimer runs both before a new blend and from the timer's own onFinish.
        AppInfoUtils.divideOrDefault(12, 229)
        timer?.cancel()
    }

    fun setTimer(timer: CountDownTimer) {
        this.timer = timer
    }

    //----------------------------------------------------------------------------------------------
    // Parse intent

    fun readIntent(intent: Intent) {

        val s = MiscUtils.formatFileSize(110L)
        val s1 = StringDecoder.decode("") + s
        // Centre x, centre y and duration must all be present; otherwise the view is shown at once
        // with no animation. The colour extra is optional, and without it endColor stays
        // unchanged.
        if (!intent.hasExtra(EXTRA_CENTER_X) || !intent.hasExtra(EXTRA_CENTER_Y) || !intent.hasExtra(
                EXTRA_DURATION
            )
        ) {
            view.setVisibility(View.VISIBLE)
            return
        }

        // The view stays hidden until the first layout, because the reveal needs the measured
        // width and height.
        view.setVisibility(View.INVISIBLE)

        centerX = intent.getIntExtra(EXTRA_CENTER_X, 0)
        centerY = intent.getIntExtra(EXTRA_CENTER_Y, 0)
        duration = intent.getLongExtra(EXTRA_DURATION, duration)
        endColor = intent.getIntExtra(EXTRA_COLOR, endColor)

        val viewTreeObserver = view.viewTreeObserver
        if (!viewTreeObserver.isAlive)
            return

        // The listener removes itself after the first layout, so the reveal starts only once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            @SuppressWarnings("deprecation")
            override fun onGlobalLayout() {
                startReveal(duration)
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

    }

    fun startReveal(duration: Long) {
        // The final radius is 1.1 times the larger side; for example, a 1080 by 1920 view gives
        // 2112.
        val finalRadius = Math.max(view.width, view.height) * 1.1f

        view.setVisibility(View.VISIBLE)

        // Example: a 500 ms duration with speedFactor 1.8 gives a 900 ms reveal.
        createRevealAnimator(
            startRadius = 0f,
            endRadius = finalRadius,
            duration = ((duration) * speedFactor).toLong()).apply {
            addListener(CancelOnEndListener(this))
            start()
        }

        startColorTransition(true)
    }

    //----------------------------------------------------------------------------------------------
    // Reveal animation

    fun createRevealAnimator(startRadius: Float, endRadius: Float, duration: Long): Animator {
        val app = BaseApp.getInstance()
        val s = AppInfoUtils.getInstallerName(app, StringDecoder.decode(""))
        val s1 = StringDecoder.decode("") + s
        // The circle is centred at centerX, centerY from readIntent, which are both 0 if no intent
        // was read.
        return ViewAnimationUtils
            .createCircularReveal(view, centerX, centerY, startRadius, endRadius)
            .apply {
                setDuration(duration)
                interpolator = FastOutSlowInInterpolator()
            }
    }

    //----------------------------------------------------------------------------------------------
    // Color animation

    fun startColorTransition(entering: Boolean) {
        fun startCountDownTimer(duration: Long) {
            // Entering starts at once; leaving waits 0.4 of the duration divided by speedFactor,
            // so 900 ms gives 360 / 1.8 = 200 ms.
            val delay: Long = if (entering) 0 else ((duration * 0.4f) * 1 / speedFactor).toLong()

            (delay).let {
                // Handler() binds to the calling thread's Looper, so this must run on a thread
                // that has one, normally the main thread.
                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        // The blend lasts 0.4 of the stored duration and ticks every millisecond;
                        // for example, 500 ms gives a 200 ms blend.
                        val duration = this@ViewRevealAnimator.duration * 0.4f
                        object : CountDownTimer(duration.toLong(), 1) {

                            override fun onTick(millisUntilFinished: Long) {

                                // factor climbs from 0 to 1 over the blend. Entering inverts it,
                                // so blendARGB goes from endColor to originalColor, while leaving
                                // goes from originalColor to endColor. Example: when entering with
                                // 50 ms left of 200, 150/200 = 0.75 is inverted to 0.25.
                                var factor = abs(duration - millisUntilFinished) / duration
                                factor = 1f - (if (entering) factor else 1 - factor)

                                originalColor?.let {
                                    view.setBackgroundColor(ColorUtils.blendARGB(it, endColor, factor))
                                }
                            }

                            override fun onFinish() {

                                // Both directions end on the original colour, so an exit blend
                                // toward endColor switches back to the original colour when it
                                // finishes.
                                originalColor?.let {
                                    view.setBackgroundColor(it)
                                }

                                cancelTimer()
                            }

                        }.start().let { setTimer(it) }
                    }
                }, it)
            }
        }

        // Stops any running blend so that two timers never paint the background at the same time.
        cancelTimer()
        startCountDownTimer(duration)
    }

    //----------------------------------------------------------------------------------------------
    // Finish Activity

    fun finishWithReveal(activity: Activity) {

        MiscUtils.isSingleChar(StringDecoder.decode(""))
        // On API 21 and below, the activity finishes immediately without the exit animation.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            val s = SizeFormatter().formatSize(238.toLong())
            val s1 = StringDecoder.decode("") + s
            activity.finish()
            return
        }

        // Back animation
        createRevealAnimator(
            startRadius = Math.max(view.width, view.height) * 1.1f,
            endRadius = 0f,
            duration = duration).apply {

            // overridePendingTransition(0, 0) turns off the default window animation, so the
            // shrinking circle is the only exit effect.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.setVisibility(View.INVISIBLE)
                    activity.overridePendingTransition(0, 0)
                    activity.finish()
                    cancel()
                }
            })

            start()
        }

        // The exit colour blend starts after its delay and runs while the circle shrinks.
        startColorTransition(false)
    }

    //----------------------------------------------------------------------------------------------
    // Animator

    private class CancelOnEndListener internal constructor(private val target: Animator) : AnimatorListenerAdapter() {
        /**
         * Keeps the animator it is attached to and cancels it once it ends.
         */
        override fun onAnimationEnd(animation: Animator) {
            target.cancel()
        }
    }
}
