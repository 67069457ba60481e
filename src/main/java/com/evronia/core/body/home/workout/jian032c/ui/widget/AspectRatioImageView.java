/*
 * Lets the image view measure its width as usual, then replaces the height with that width times
 * ratio. The height the parent offers is not used.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view whose height follows its width by a fixed ratio (height = width * ratio). */
public class AspectRatioImageView extends AppCompatImageView {

    private float ratio = 0.5625f;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // Needed because the ratio only takes effect when onMeasure runs again.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The cast truncates: with the default ratio 0.5625, a width of 1080 gives 607.5, which
        // becomes 607.
        setMeasuredDimension(width, (int) (width * ratio));
    }
}
