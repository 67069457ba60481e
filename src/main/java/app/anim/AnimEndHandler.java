/*
 * Animator listener that asks the wrapped WorkRestView to stop, passing false, once an animation
 * ends.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkRestView;

public class AnimEndHandler extends AnimatorListenerAdapter{
    public final WorkRestView view;
    public AnimEndHandler(WorkRestView view) {
        this.view = view;
    }
    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // Overrides the two-argument form, which also reports whether the run ended in reverse,
        // and treats forward and reversed endings alike.
        WorkRestView.requestStop(view, false);
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
    }
}
