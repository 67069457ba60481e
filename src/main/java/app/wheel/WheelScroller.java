/*
 * Keeps the vertical scroll position of a WheelView as a pixel offset and turns it into an item
 * index. Touch events move the offset directly; on release a fling or snap animation starts in the
 * Scroller, whose Y uses the same units as scrollOffset, and updateScroll applies each animation
 * step as a delta. Offset changes go through moveOffset or resetScroll, which call notifyIfChanged
 * so the listener hears of each index change once. Offsets are clamped to the item range only when
 * the wheel is not cyclic.
 */
package app.wheel;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.evronia.core.body.home.workout.jian032c.wheel.WheelView;

/**
 * Scroller implementation for wheel
 */
public class WheelScroller extends Scroller {

    /** wheel view */
    public final WheelView wheelView;

    /** current scroll offset, in pixels */
    public int scrollOffset;

    /** listener */
    public OnWheelChangedListener listener;
    /** last current item index */
    public int lastIndex = -1;

    // Current flag scrolling
    public boolean isScrolling;

    /** Touch coordinations */
    public float lastTouchY;

    /** Velocity tracker */
    public VelocityTracker velocityTracker;

    /**
     * @param context the current context
     * @param wheelView the wheel view
     */
    public WheelScroller(Context context, WheelView wheelView) {
        super(context);
        this.wheelView = wheelView;
    }

    /**
     * Scrolls the wheel; snaps to an item when the scroll ends
     */
    public void updateScroll() {
        // Applies the gap between the Scroller's current Y and scrollOffset, then redraws while
        // running or snaps to the nearest item once the animation ends; a snap restarts scrolling,
        // so the next call carries it on.
        if (isScrolling) {
            isScrolling = computeScrollOffset();
            int itemOffset = getCurrY() - scrollOffset;
            moveOffset(itemOffset);
            if (isScrolling) {
                wheelView.postInvalidate();
            } else {
                snapToItem();
            }
        }
    }

    public final void moveOffset(int dy) {
        scrollOffset += dy;
        if (!wheelView.isCyclic()) {
            // The largest offset selects the last item, e.g. 5 items of height 100 allow 0 to 400.
            int size = (wheelView.getItemSize() - 1) * wheelView.itemHeight;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (scrollOffset > size) {
                scrollOffset = size;
            }
        }
        notifyIfChanged();
    }

    public int getCurrentItem() {
        WheelView wheelView = this.wheelView;
        int itemSize = wheelView.itemHeight;
        int itemsCount = wheelView.getItemSize();
        if (itemsCount == 0) {
            return -1;
        }
        // Rounds to the nearest item, half away from zero, then wraps. With height 100 and 5
        // items, offset 149 gives 1, 150 gives 2, and -149 gives -199/100 = -1, then -1 % 5 = -1,
        // plus 5 = 4.
        int index = (scrollOffset < 0 ? (scrollOffset - itemSize / 2) / itemSize : (scrollOffset + itemSize / 2) / itemSize) % itemsCount;
        if (index < 0) {
            index = index + itemsCount;
        }
        return index;
    }

    public int getScrolledItems() {
        int itemHeight = wheelView.itemHeight;
        // Truncates toward zero, e.g. offset -230 with height 100 gives -2, and getItemRemainder
        // gives -30 for it.
        return itemHeight == 0 ? 0 : scrollOffset / itemHeight;
    }

    public int getItemRemainder() {
        int itemHeight = wheelView.itemHeight;
        return itemHeight == 0 ? 0 : scrollOffset % itemHeight;
    }

    /**
     * Scrolls to the nearest item boundary with animation
     */
    public void snapToItem() {
        int itemCount = wheelView.itemHeight;
        // The remainder keeps the sign of scrollOffset; zero means already aligned and no branch
        // starts a scroll. With height 100, offset 230 snaps by -30 to 200, 270 by +30 to 300,
        // -230 by +30 to -200, and -270 by -30 to -300; exactly half rounds away from zero,
        // matching getCurrentItem.
        int remainder = scrollOffset % itemCount;
        if (remainder > 0 && remainder < itemCount / 2) {
            isScrolling = true;
            startScroll(0, scrollOffset, 0, -remainder, 400);
            wheelView.invalidate();
        } else if (remainder >= itemCount / 2)  {
            isScrolling = true;
            startScroll(0, scrollOffset, 0, itemCount - remainder, 400);
            wheelView.invalidate();
        }  else if (remainder < 0 && remainder > -itemCount / 2)  {
            isScrolling = true;
            startScroll(0, scrollOffset, 0, -remainder, 400);
            wheelView.invalidate();
        }   else if (remainder <= -itemCount / 2)  {
            isScrolling = true;
            startScroll(0, scrollOffset, 0, -itemCount - remainder, 400);
            wheelView.invalidate();
        }
    }

    public void notifyIfChanged() {
        // lastIndex starts at -1, so the first change reported after items exist has -1 as its old
        // index.
        int lastItem = lastIndex;
        int currentItem = getCurrentItem();
        if (lastItem != currentItem) {
            lastIndex = currentItem;
            if (listener != null) {
                listener.onChanged(wheelView, lastItem, currentItem);
            }
        }
    }

    // Handles the scroll gesture
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching stops any running fling or snap.
                lastTouchY = event.getY();
                isScrolling = false;
                forceFinished(true);
                return true;

            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // A downward drag gives a positive value and lowers the offset, so the content
                // follows the finger.
                int dragOffset = (int) (currentY - lastTouchY);
                if (dragOffset != 0) {
                    moveOffset(-dragOffset);
                    wheelView.invalidate();
                }
                lastTouchY = currentY;
                return true;

            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, negated because the offset moves opposite to the
                // finger; the fling is unbounded, so moveOffset does any clamping.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityY = velocityTracker.getYVelocity();
                if (Math.abs(velocityY) > 0) {
                    isScrolling = true;
                    fling(0, scrollOffset, 0, (int) -velocityY,
                            0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                    wheelView.invalidate();
                } else {
                    snapToItem();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                break;

            default:
                return true;
        }

        // Reached only for UP and CANCEL; the tracker is released and a new one is obtained on the
        // next event.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        return true;
    }

    /** Resets the scroll position */
    public void resetScroll() {
        // Puts the offset at 0 and notifies before stopping the Scroller.
        isScrolling = false;
        scrollOffset = 0;
        notifyIfChanged();
        forceFinished(true);
    }

    /**
     * Scrolls the wheel to an item
     * @param index  item index
     * @param animated animation flag
     */
    public void scrollToItem(int index, boolean animated) {
        // Distance from the current offset to index * itemHeight, e.g. index 3 with height 100 and
        // offset 120 gives 180.
        int dy = (index * wheelView.itemHeight) - scrollOffset;
        if (dy == 0) {
            return;
        }
        if (animated) {
            isScrolling = true;
            startScroll(0, scrollOffset, 0, dy, 400);
            wheelView.invalidate();
        } else {
            // Without animation the jump goes through moveOffset, so it is clamped and the
            // listener is told at once.
            moveOffset(dy);
            wheelView.invalidate();
        }
    }
}
