/*
 * Shows a horizontal row of star images and keeps a float rating between 0 and numStars. The
 * public setter and touch input both go through the protected setRating. It clamps the value,
 * redraws every star through fillStar and notifies the listener, passing fromUser so the listener
 * can tell a tap from a call in code. Subclasses change how a star is drawn by overriding
 * fillStar.
 */
package com.evronia.core.body.home.workout.jian032c.lib.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of stars the user taps or drags over to give a rating from 1 to the number of stars. */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Read once by the constructor to add the stars. Field initialisers run before the constructor
     * body, so the loop sees 5. Changing the value later adds or removes no views.
     */
    protected int numStars = 5;
    protected float rating = 0f;
    protected OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(android.R.drawable.star_big_off);
            // Width 0 with weight 1 gives each star an equal share of the row, which the touch
            // arithmetic relies on.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float newRating, boolean fromUser) {
        // Clamped to 0..numStars, e.g. 7 becomes 5 and -1 becomes 0. An unchanged value returns
        // early, so there is no redraw and no listener call.
        newRating = Math.max(0f, Math.min(numStars, newRating));
        if (newRating == rating) {
            return;
        }
        rating = newRating;
        for (int i = 0; i < getChildCount(); i++) {
            // A star is filled when its index is below the rating: a rating of 2.5 fills stars 0,
            // 1 and 2.
            fillStar((ImageView) getChildAt(i), i < rating);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    protected void fillStar(ImageView star, boolean filled) {
        star.setImageResource(filled ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Only the release counts. With width 500 and x 230, 230 * 5 / 500 = 2.3, which rounds up
        // to 3. Releasing past either edge gives a value that setRating clamps.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int width = getWidth();
            if (width > 0) {
                setRating((float) Math.ceil(event.getX() * numStars / width), true);
            }
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the later
        // ACTION_UP.
        return true;
    }
}
