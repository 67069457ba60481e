/*
 * Per-frame listener that moves the WorkRestView container by writing the animated value into its
 * top margin.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkRestView;

public class MarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final WorkRestView view;

    public MarginAnimator(WorkRestView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an Integer value, as an int animator gives; a float animator would throw
        // here.
        int v = (int) animation.getAnimatedValue();
        WorkRestView.getContainerParams(view).topMargin = v;
        // Changed layout params take effect only after a new layout pass.
        WorkRestView.getContainer(view).requestLayout();
    }
}
