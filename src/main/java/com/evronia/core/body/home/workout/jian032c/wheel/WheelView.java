/*
 * Holds the entries and draws them, while WheelScroller owns the scroll state. The scroller
 * handles touch, tracks the current item, advances scrolling from computeScroll and holds the
 * change listener. onMeasure asks for itemCount rows of itemHeight plus padding. onDraw reads the
 * number of scrolled rows and the leftover pixel offset from the scroller, then places rows around
 * the vertical centre, drawing the current one in selectedTextColor between two divider lines.
 */
package com.evronia.core.body.home.workout.jian032c.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.wheel.OnWheelChangedListener;
import app.wheel.WheelScroller;

/** A vertical picker: shows itemCount entries, the middle one selected; scrolled by WheelScroller. */
public class WheelView extends View {

    public int itemHeight;
    /**
     * Read by onMeasure and onDraw. Assigning it directly requests no layout, so it takes effect
     * only on the next measure and draw.
     */
    public int itemCount = 5;
    public boolean cyclic = true;
    public int textColor = Color.GRAY;
    public int selectedTextColor = Color.BLACK;
    public int dividerColor = Color.LTGRAY;

    private final List<CharSequence> entries = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final WheelScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        scroller = new WheelScroller(context, this);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getItemSize() {
        return entries.size();
    }

    public void setEntries(Collection<? extends CharSequence> list) {
        entries.clear();
        entries.addAll(list);
        // New entries start from a reset scroll position instead of the old offset.
        scroller.resetScroll();
        invalidate();
    }

    public CharSequence getItem(int index) {
        if (entries.isEmpty() || index < 0 || index >= entries.size()) {
            // An empty list or an index out of range gives an empty string instead of throwing.
            return "";
        }
        return entries.get(index);
    }

    public int getCurrentIndex() {
        return scroller.getCurrentItem();
    }

    public CharSequence getCurrentItem() {
        return getItem(getCurrentIndex());
    }

    public void setCurrentIndex(int index) {
        setCurrentIndex(index, false);
    }

    public void setCurrentIndex(int index, boolean animated) {
        scroller.scrollToItem(index, animated);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        // The listener is stored on the scroller, not on this view.
        scroller.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 40 dp per row and density 3, five rows need 600 px plus padding. resolveSize lets an
        // exact or smaller parent limit override that.
        int height = resolveSize(itemHeight * itemCount + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scroller.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        scroller.updateScroll();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = entries.size();
        if (size == 0 || itemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        int first = scroller.getScrolledItems();
        int remainder = scroller.getItemRemainder();
        // One extra row on each side: with 5 rows half is 3, so offsets -3 to 3 are drawn and rows
        // partly scrolled in at the edges still show.
        int half = itemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = first + i;
            if (cyclic) {
                // Java's % keeps the sign, so the second modulo wraps negatives: with 10 entries,
                // index -1 becomes 9 and 12 becomes 2.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            // remainder shifts every row up by the part of a row already scrolled.
            float y = centerY + i * itemHeight - remainder;
            paint.setColor(index == getCurrentIndex() ? selectedTextColor : textColor);
            // Subtracting the average of ascent and descent moves the baseline so the text is
            // centred vertically on y.
            canvas.drawText(entries.get(index).toString(), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        // The two lines lie one row apart and frame the middle row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }
}
