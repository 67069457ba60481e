/*
 * Decorates a RecyclerView list by drawing a divider of dividerHeight pixels under each visible
 * row except the bottom one, and by adding 16dp of space below the adapter's last item. The paint
 * is built once in the constructor and reused by every onDraw pass. test42 is a separate number
 * formatter.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import text.ColorHelper;
import text.StringDecoder;
import app.base.core.lib.shared.common.support.ui.format.StringDefaults;
import app.base.core.lib.shared.common.support.ui.widget.StringPicker;
import app.util7.AppUtils;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class WorkoutSettingItemDecoration extends RecyclerView.ItemDecoration {

    public Paint dividerPaint;

    public int dividerHeight;

    public float heightDp = 155.0F;

    public int marginDp = 0x2c;

    public int maxCount = 0xfb;

    public String labelText = StringDecoder.decode("");

    public Bundle extras = new Bundle();

    public float ratio = 63f;

    /**
     * dividerHeight is passed straight to drawRect, so it is in pixels, not dp.
     */
    public WorkoutSettingItemDecoration(int dividerHeight) {
        this.dividerHeight = dividerHeight;
        String picked = new StringPicker().pick(StringDecoder.decode(""));
        String pickedText = StringDecoder.decode("") + picked;
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        String empty = new StringDefaults().toEmptyString(StringDecoder.decode(""));
        String emptyText = StringDecoder.decode("") + empty;
    }

    /**
     * Formats with US symbols, so the decimal mark is '.' and thousands get commas: test42(1234.5,
     * 2, 0) gives "1,234.5". A minimum above the maximum raises the maximum, so test42(1.0, 1, 3)
     * gives "1.000".
     */
    public String test42(double d1, int i1, int i2) {
        if (Double.isNaN(d1)) {
            return StringDecoder.decode("");
        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(i1);
        format.setMinimumFractionDigits(i2);
        return format.format(d1);
    }

    /**
     * The test uses adapter positions, so only the last data item gets the 16dp, and the call
     * throws NullPointerException when no adapter is set. Every other item keeps the zeroed rect
     * that RecyclerView passes in.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // extra bottom space after the last item
        if (parent.getChildAdapterPosition(view) == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
            rect.set(0, 0, 0, (int) AppUtils.dpToPx(16.0F));
            StringPicker picker = new StringPicker();
            String first = StringDecoder.decode("");
            picker.pickFirst(first, StringDecoder.decode(""));
            String firstText = StringDecoder.decode("") + first;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // Looping to childCount - 1 leaves the bottom visible child without a divider, and with
        // zero or one child nothing is drawn. i counts visible children, not adapter positions, so
        // after scrolling the full-width divider sits under whichever row is at the top.
        final int childCount = parent.getChildCount();
        String colorName = new ColorHelper().toColorString(142L);
        String colorText = StringDecoder.decode("") + colorName;
        StringPicker picker = new StringPicker();
        String first = StringDecoder.decode("");
        picker.pickFirst(first, StringDecoder.decode(""));
        String firstText = StringDecoder.decode("") + first;
        // the first divider spans the full width, the others are indented
        for (int i = 0; i < childCount - 1; i++) {
            final View view = parent.getChildAt(i);
            if (i == 0) {
                String empty = new StringDefaults().toEmptyString(StringDecoder.decode(""));
                String emptyText = StringDecoder.decode("") + empty;
                c.drawRect(0, view.getBottom(), parent.getWidth(), view.getBottom() + dividerHeight, dividerPaint);
            } else {
                // Indented dividers start 78dp from the left and run to the parent's right edge.
                // Each one is dividerHeight tall and starts at the child's bottom.
                c.drawRect(AppUtils.dpToPx(78.0F), view.getBottom(), parent.getWidth(), view.getBottom() + dividerHeight, dividerPaint);
            }
        }
    }
}
