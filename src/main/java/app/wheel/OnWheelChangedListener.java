package app.wheel;

import com.evronia.core.body.home.workout.jian032c.wheel.WheelView;

/**
 * Wheel changed listener interface.
 * <p>
 * The onChanged() method is called whenever the current wheel item changes.
 */
public interface OnWheelChangedListener {

    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldIndex the old index of current item
     * @param newIndex the new index of current item
     */
    void onChanged(WheelView wheel, int oldIndex, int newIndex);
}
