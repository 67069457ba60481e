/*
 * getItemOffsets reserves size pixels before every item except the one at adapter position 0.
 * onDraw then fills that same strip with the paint when a colour was given. Both methods check the
 * orientation the same way, so the painted strip always lines up with the reserved space.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space, optionally drawn as a coloured line, between the items of a linear list (RecyclerView.VERTICAL or HORIZONTAL). */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final int orientation;
    /**
     * Null when no colour is given; onDraw then returns at once and only the space remains.
     */
    private final Paint paint;

    public LinearItemDecoration(int size, int orientation) {
        this.size = size;
        this.orientation = orientation;
        this.paint = null;
    }

    public LinearItemDecoration(int size, int color, int orientation) {
        this.size = size;
        this.orientation = orientation;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Position 0 gets no offset, so gaps sit between items and never before the first.
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        // Any orientation other than RecyclerView.VERTICAL is treated as horizontal.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.top = size;
        } else {
            outRect.left = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        // onDraw runs before the items themselves are drawn, so the strip sits underneath them, in
        // the space reserved above.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            if (orientation == RecyclerView.VERTICAL) {
                // The strip covers the size pixels just above the child's top edge: with size 2
                // and a child top of 100, it spans 98 to 100.
                c.drawRect(child.getLeft(), child.getTop() - size, child.getRight(), child.getTop(), paint);
            } else {
                c.drawRect(child.getLeft() - size, child.getTop(), child.getLeft(), child.getBottom(), paint);
            }
        }
    }
}
