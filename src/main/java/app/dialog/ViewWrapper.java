/*
 * Holds one container view in the public mContainer field; of() is a static shorthand for the
 * constructor.
 */
package app.dialog;

import android.util.SparseArray;
import android.view.View;

public class ViewWrapper {
    public View mContainer;



    public ViewWrapper(View container) {
        mContainer = container;
        new SparseArray<>();
    }


    public static ViewWrapper of(View container) {
        return new ViewWrapper(container);
    }
}
