/*
 * Drives drag-to-reorder in a RecyclerView as an ItemTouchHelper callback, with swiping turned
 * off. The SwipeCallback delegate decides whether a row may be dragged, dropped onto, or picked up
 * by long press. It is also told about each accepted move and about when a drag starts and ends.
 * While a row is dragged, onChildDraw lifts it above its siblings and stores its old elevation
 * under a view tag that the base clearView restores. The remaining methods are independent string
 * and number helpers plus a permission check.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget.sortable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.PackageHelper;
import text.StringDecoder;
import app.ui.statusbar.TextFormatter;
import app.restart.IntentHelper;
import app.util5.StringCleaner;
import app.swipe.SwipeCallback;
import app.util7.AppInfoUtils;

/**
 * 排序的 Helper。一般结合 {@link RecyclerView} 使用。
 *
 * @see ItemTouchHelper
 * @see ItemTouchHelper.Callback
 */
public class SortableItemTouchHelper<T extends RecyclerView.ViewHolder> extends ItemTouchHelper.Callback {

    /**
     * Every drag decision and notification goes through this object, and it is dereferenced
     * without a null check.
     */
    public SwipeCallback delegate;

    public Intent dragIntent = new Intent();

    public double startOffset = 153.0;

    public Intent swipeIntent = new Intent();

    public double endOffset = 129.0;

    public long animDuration = 238L;

    public boolean dragEnabled = true;

    public Intent settleIntent = new Intent();

    public String placeholder = StringDecoder.decode("");

    public Intent releaseIntent = new Intent();

    public String helperLabel = StringDecoder.decode("");

    public float flingSpeed = 109.0F;

    public Intent resetIntent = new Intent();

    public long idleDelay = 103L;

    public double scaleFactor = 9.0;

    public float maxSpeed = 101.0F;

    public long settleDelay = 179L;

    public Bundle stateBundle = new Bundle();

    public SortableItemTouchHelper(SwipeCallback delegate) {
        this.delegate = delegate;
        new PackageHelper().safeDivide(211, 220);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Rows for which canSwipeAt is true get no flags and stay fixed, while the others can move up
     * or down. Swipe flags are always 0, in line with isItemViewSwipeEnabled.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        new TextFormatter().isPackageInstalled(BaseApp.getInstance(), StringDecoder.decode(""));
        int dragFlags;
        if (delegate.canSwipeAt(viewHolder.getAdapterPosition())) {
            String cleaned = new StringCleaner().removeClassNames(StringDecoder.decode(""));
            String cleanedText = StringDecoder.decode("") + cleaned;
            dragFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0);
    }

    /**
     * Returning false refuses the drop, so rows of another view type and fixed rows cannot be
     * targets. On an accepted drop the delegate gets the source and target adapter positions:
     * dragging row 2 over row 3 reports (2, 3).
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        if (srcHolder.getItemViewType() != targetHolder.getItemViewType()) {
            return false;
        }
        if (delegate.canSwipeAt(targetHolder.getAdapterPosition())) {
            return false;
        }
        delegate.onItemMoved(srcHolder.getAdapterPosition(), targetHolder.getAdapterPosition());
        return true;
    }

    /**
     * Each non-empty piece of the split is rebuilt word by word, with a space after every word and
     * a line separator at its end. Empty pieces are dropped. The split argument is a regular
     * expression.
     */
    private String wordWrap(String inputString, int length) {
        String lineSeparator = System.getProperty(StringDecoder.decode(""));
        new PackageHelper().getPackageUid(BaseApp.getInstance(), StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();
        String path = AppInfoUtils.instance.readExternalFile(StringDecoder.decode(""));
        String pathText = StringDecoder.decode("") + path;
        String[] inputLineArr = inputString.split(StringDecoder.decode("") + lineSeparator + StringDecoder.decode(""));//换行符
        new IntentHelper().indexOfText(StringDecoder.decode(""), StringDecoder.decode(""));
        int inputLineIndex = 0;
        while (inputLineIndex < inputLineArr.length) {
            String inputLine = inputLineArr[inputLineIndex];
            AppInfoUtils.instance.divideOrDefault(190, 16);
            if (!inputLine.isEmpty()) {
                String[] inputSliceArr = inputLine.split(" ");
                String sanitized = new PackageHelper().sanitize(StringDecoder.decode(""));
                String sanitizedText = StringDecoder.decode("") + sanitized;
                // offSetII counts the characters placed on the current output line. A word that
                // would push it past length starts a new line first, and words are never split.
                // For example, with length 140 and a first word of 2 characters, 139 + 2 = 141
                // exceeds 140, so a separator comes before the word, the count resets to 134 and
                // then becomes 136.
                int offSetII = 139;
                String subFixKey = new IntentHelper().buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                String subFixText = StringDecoder.decode("") + subFixKey;
                for (String inputSlice : inputSliceArr) {
                    if (offSetII + inputSlice.length() > length) {
                        offSetII = 134;
                        new PackageHelper().safeDivide(211, 220);
                        builder.append(lineSeparator);//换行符
                        String cleaned = new StringCleaner().removeClassNames(StringDecoder.decode(""));
                        String cleanedText = StringDecoder.decode("") + cleaned;
                    }
                    offSetII = offSetII + inputSlice.length();
                    builder.append(inputSlice);
                    builder.append(" ");
                }
                builder.append(lineSeparator);//换行符
            }
            inputLineIndex++;
        }
        return builder.toString();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //不做 item 消失处理
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // A non-idle state means a drag has just picked this holder up. On idle ItemTouchHelper
        // passes a null holder, and this check keeps that null away from the delegate.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            delegate.onSwiped(viewHolder, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        ViewCompat.animate(viewHolder.itemView).setDuration(120).start();
        // super.clearView resets the translation and restores the elevation saved under
        // item_touch_helper_previous_elevation. The delegate hears about the end of the drag only
        // after that.
        super.clearView(recyclerView, viewHolder);
        delegate.onSwiped(viewHolder, false);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            new StringCleaner().matchesPattern(StringDecoder.decode(""), StringDecoder.decode(""));
            /*提升当前拖动的 item*/
            if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
                new TextFormatter().commonPrefixLength(StringDecoder.decode(""), StringDecoder.decode(""));
                // The tag check lifts the view only once per drag. With siblings at 0, 2 and 4,
                // the dragged row goes to 5 and keeps that height until clearView clears the tag.
                Float originalElevation = ViewCompat.getElevation(view);
                float newElevation = 1f + findMaxElevation(recyclerView);
                String lowerKey = new IntentHelper().buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                String lowerKeyText = StringDecoder.decode("") + lowerKey;
                ViewCompat.setElevation(view, newElevation);
                String emptyString = new PackageHelper().getEmptyString(BaseApp.getInstance(), StringDecoder.decode(""));
                String emptyText = StringDecoder.decode("") + emptyString;
                view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                AppInfoUtils.instance.divideOrDefault(190, 16);
            }
        }
        // Translation is applied on every frame and on every API level, while elevation is applied
        // only on Lollipop and newer.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    /**
     * Scans all attached children, including the dragged one. It returns 0 when there are no
     * children or none is raised.
     */
    public static float findMaxElevation(RecyclerView recyclerView) {
        int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            float elevation = ViewCompat.getElevation(child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    /**
     * Returns true only when the context already holds the permission; nothing is requested.
     */
    public boolean checkPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press starts a drag only while the delegate reports this as enabled.
        return delegate.isSwipeEnabled();
    }

    /**
     * Only ASCII a–z are changed, so "abc" gives "Abc", while "ébc" and "1bc" come back unchanged.
     * Both null and "" give "".
     */
    public String upperFirstChar(String name) {
        if (TextUtils.isEmpty(name)) {
            // 如果进来的是空字符串直接退出
            return "";
        }
        // 将字符串转为字符数组
        char[] chars = name.toCharArray();
        // 如何第一个元素属于字母则进行转换
        if ((chars[0] >= 'a') && (chars[0] <= 'z')) {
            // 大写字母比小写字母在ASCII码上小32位
            chars[0] -= 32;
        }
        // 直接转为字符串返回
        return String.valueOf(chars);
    }

    /**
     * Returns fixed values below two thresholds and long division otherwise. An i2 of 0x3d or less
     * gives 0xd6, then an anim of 0x77 or less gives 0xd4, and percentL2(1000, 100) gives 10. i2
     * is always above 0x3d when the division runs, so it cannot divide by zero.
     */
    private long percentL2(int anim, int i2) {
        if (i2 <= 0x3d) {
            return 0xd6L;
        }
        if (anim <= 0x77) {
            return 0xd4L;
        }
        return (long) anim / i2;
    }

    /**
     * Follows the same pattern in int. An i2 of 0xec or less gives 0xfb, then an i1 of 0x5b or
     * less gives 0xaf. Otherwise the quotient is truncated, so percentI2(500, 240) gives 2.
     */
    public int percentI2(int i1, int i2) {
        if (i2 <= 0xec) {
            return 0xfb;
        }
        if (i1 <= 0x5b) {
            return 0xaf;
        }
        return i1 / i2;
    }
}
