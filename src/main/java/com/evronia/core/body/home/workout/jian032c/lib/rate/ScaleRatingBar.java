/*
 * On top of the base image change, draws each filled star at 1.2 times its size and animates it
 * back to normal size over 200 ms.
 */
package com.evronia.core.body.home.workout.jian032c.lib.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A rating bar whose stars grow briefly when they get filled. */
public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void fillStar(ImageView star, boolean filled) {
        super.fillStar(star, filled);
        // The base class calls this for every star on each rating change, so every filled star
        // pulses, not only the newly filled ones.
        if (filled) {
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
