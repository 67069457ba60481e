/*
 * Bridges the animator end event to an EyeProgressBar.FinishCallback, so the caller learns when
 * the ring's animation has ended.
 */
package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FinishAnimatorListener(val finishCallback: EyeProgressBar.FinishCallback) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        finishCallback.onFinish()
    }
}
