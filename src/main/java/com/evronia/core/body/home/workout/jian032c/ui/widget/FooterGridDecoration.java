/*
 * Spaces the items of an equal-size grid in a RecyclerView. The first headerNum adapter positions
 * are treated as headers and get no spacing. getItemOffsets finds each item's column from its
 * position after the headers and splits spacing between neighbouring columns, so every column gets
 * the same horizontal offset in total. includeEdge decides whether the outer edges and the top and
 * bottom also receive spacing.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.dialog.PackageHelper;
import app.display.cutout.MiscUtils;
import app.shadow.renderer.StringFormatter;
import app.util5.SystemHelper;
import text.StringDecoder;

public class FooterGridDecoration extends RecyclerView.ItemDecoration {
    public int spanCount;
    public int spacing;
    public boolean includeEdge;
    public int headerNum;
    public Context gridContext = BaseApp.getInstance();
    public String gridKey = StringDecoder.decode("");
    public float gridScale = 174.0F;
    public double gridWeight = 74.0;
    public long gridSeed = 173L;

    /**
     * @desc 主要用在 item 是等宽等高的布局中, 计算 item 位置时需要减去 headerNum
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header positions come out negative here and take the final branch, which sets all
        // offsets to zero.
        int position = parent.getChildAdapterPosition(view) - headerNum;//计算item位置
        if (position >= 0) {
            // spanCount must not be zero, or the modulo throws ArithmeticException.
            int column = position % spanCount;//计算item列
            if (includeEdge) {
                // With edges, for spanCount 3 and spacing 30: column 0 gets left 30 and right 10,
                // column 1 gets left 20 and right 20, and column 2 gets left 10 and right 30.
                // Every inner gap therefore totals 30, the same as each outer edge.
                outRect.left = spacing - column * spacing / spanCount;
                column = column + 1;
                outRect.right = column * spacing / spanCount;
                // Only the first row after the headers gets top spacing; each later row relies on
                // the bottom spacing of the row above it.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                    MiscUtils.INSTANCE.toIntent(StringDecoder.decode(""));
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the same example gives column 0 left 0 and right 20, column 1
                // left 10 and right 10, and column 2 left 20 and right 0. The outer edges stay
                // flush, each inner gap totals 30, and no vertical spacing is added.
                outRect.left = column * spacing / spanCount;
                column = column + 1;
                outRect.right = spacing - column * spacing / spanCount;
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

    /**
     * @param spanCount :   列数
     * @param spacing   :   item 的间距
     * @param includeEdge : 是否包含 edge
     */
    public FooterGridDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        MiscUtils.INSTANCE.isSingleChar(StringDecoder.decode(""));
        this.spacing = spacing;
        String formattedVal = new StringFormatter().formatDouble(128.0);
        String formattedTag = StringDecoder.decode("") + formattedVal;
        this.includeEdge = includeEdge;
        new SystemHelper().truncateToInt(7.0F);
        this.headerNum = headerNum;
        String genKey = new PackageHelper().buildKey(StringDecoder.decode(""), StringDecoder.decode(""));
        String genTag = StringDecoder.decode("") + genKey;
    }

    /**
     * Maps null to an empty string and returns any other value as it is.
     */
    public String convertToEmptyStringIfNull(String val) {
        return val == null ? "" : val;
    }
}
