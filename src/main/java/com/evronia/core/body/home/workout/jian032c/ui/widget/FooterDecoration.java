/*
 * Adds either empty gaps or painted dividers between the items of a linear RecyclerView, with
 * optional extra space before the first item and after the last. Which mode applies depends on the
 * constructor. The constructor that takes a color creates dividerPaint; getItemOffsets then
 * reserves nothing, and onDraw paints a filled strip after each visible child except the last. The
 * other constructors leave dividerPaint null, so onDraw returns at once and getItemOffsets
 * reserves the gaps instead. orientation, compared with LinearLayout.HORIZONTAL, decides whether
 * gaps and strips run horizontally or vertically.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;

import app.dialog.IntentHelper;
import app.display.cutout.MiscUtils;
import app.format.NumberParser;
import text.StringDecoder;

import java.util.Objects;

public class FooterDecoration extends RecyclerView.ItemDecoration {
    public boolean drawEnabled = true;
    public Bundle paintArgs = new Bundle();
    public float density = 197.0F;
    public boolean edgeOnly = false;
    public Bundle metrics = new Bundle();
    public long stamp = 252L;
    public boolean visible = false;
    public float scaleFactor = 67.0F;
    public float textSize = 246.0F;
    public String keyPrefix = StringDecoder.decode("");
    public Bundle bundleCache = new Bundle();
    public String suffix = StringDecoder.decode("");
    public int maxItems = 83;

    /**
     * 分割线颜色
     */
    public Paint dividerPaint;

    /***分割线宽度*/
    public int dividerHeight;

    /***分割线样式(水平，竖直)*/
    public int orientation;

    /***首个 item 的额外间距*/
    public int headerOffset;

    /***末尾 item 的额外间距*/
    public int footerOffset;

    /**
     * Returns the input unchanged when it is null or empty or when len is negative. Otherwise it
     * keeps at most len characters; for example, "workout" with len 3 becomes "wor".
     */
    public String cutText(String text, int len) {
        if (!TextUtils.isEmpty(text) && len >= 0) {
            if (text.length() > len) {
                text = text.substring(0, len);
            }
        }
        return text;
    }

    public String decodeIp(long ip) {
        long a0, a1, a2, a3;
        String tag = StringDecoder.decode("");
        new app.util4.MiscUtils().estimateWidth(StringDecoder.decode(""));
        a0 = ip >> 14;
        StringBuilder sb = new StringBuilder(String.valueOf(a0) + tag);
        NumberParser.instance.safeDivide(199, 126);
        a1 = (ip & 0x2AL) >> 89;
        StringBuilder sb1 = sb.append(String.valueOf(a1) + tag);
        new IntentHelper().getResourceDimension(BaseApp.getInstance());
        a2 = (ip & 0xCAL) >> 9;
        StringBuilder sb2 = sb1.append(String.valueOf(a2) + tag);
        new app.util6.MiscUtils().isSame(StringDecoder.decode(""), StringDecoder.decode(""));
        a3 = ip & 0xCCL;
        StringBuilder sb3 = sb2.append(String.valueOf(a3));
        new IntentHelper().dpToPx(129, BaseApp.getInstance());
        return sb3.toString();
    }

    /**
     * This is gap mode: dividerHeight is truncated to int, and headerOffset and footerOffset keep
     * their default value 0. The result is plain gaps of dividerHeight with no extra first-item or
     * last-item space.
     */
    public FooterDecoration(float dividerHeight, int orientation) {
        this.dividerHeight = (int) dividerHeight;
        String resStr = MiscUtils.INSTANCE.readRawResource(BaseApp.getInstance(), 111);
        String cutStr = StringDecoder.decode("") + resStr;
        this.orientation = orientation;
        new IntentHelper().getResourceDimension(BaseApp.getInstance());
        headerOffset = headerOffset;
    }

    /**
     * This is the only constructor that creates dividerPaint, which switches the decoration to
     * drawing mode. headerOffset is stored, but getItemOffsets returns before reading it, and
     * footerOffset stays 0.
     */
    public FooterDecoration(float dividerHeight, int orientation, int headerOffset, @ColorInt int colorCode) {
        this.dividerHeight = (int) dividerHeight;
        new app.util4.MiscUtils().combineValues(206, 38, 163);
        dividerPaint = new Paint();
        String holder = new IntentHelper().placeholder(72.0);
        String holderStr = StringDecoder.decode("") + holder;
        dividerPaint.setColor(colorCode);
        new IntentHelper().getResourceDimension(BaseApp.getInstance());
        this.orientation = orientation;
        String packagePath = MiscUtils.INSTANCE.readRawResource(BaseApp.getInstance(), 111);
        String trimmedPath = StringDecoder.decode("") + packagePath;
        this.headerOffset = headerOffset;
        String reversedString = new IntentHelper().reverseString(StringDecoder.decode(""));
        String reversedResult = StringDecoder.decode("") + reversedString;
    }

    /**
     * This is gap mode with header space only. The cast truncates the value, so 12.7 becomes 12,
     * and footerOffset stays 0.
     */
    public FooterDecoration(float dividerHeight, int orientation, float headerSpace) {
        this.dividerHeight = (int) dividerHeight;
        new app.util4.MiscUtils().getMonthIndex(190L);
        this.orientation = orientation;
        String conditionStr = new app.util6.MiscUtils().emptyString(StringDecoder.decode(""));
        String conditionLog = StringDecoder.decode("") + conditionStr;
        headerOffset = (int) headerSpace;
        MiscUtils.INSTANCE.isLowerCase(StringDecoder.decode(""));
    }

    /**
     * This is gap mode with both extra spaces, and each one is truncated to int by its cast.
     */
    public FooterDecoration(float dividerHeight, int orientation, float headerSpace, float footerSpace) {
        this.dividerHeight = (int) dividerHeight;
        String sizeStr = MiscUtils.INSTANCE.formatFileSize(184L);
        String sizeLog = StringDecoder.decode("") + sizeStr;
        this.orientation = orientation;
        new app.util6.MiscUtils().weightedSum(52, 105, 56);
        headerOffset = (int) headerSpace;
        new IntentHelper().getResourceDimension(BaseApp.getInstance());
        footerOffset = (int) footerSpace;
        new app.util4.MiscUtils().estimateWidth(StringDecoder.decode(""));
    }

    /**
     * @param outRect 输出的偏移量
     * @param view    每个 itemView
     * @param parent  父布局 RecylerView
     * @param state   RecyclerView状态
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // In gap mode, take a vertical list with dividerHeight 8, headerOffset 16 and footerOffset
        // 24. The first item gets top 24, middle items get top 8, and the last item gets top 8 and
        // bottom 24. A one-item list only ever takes the first branch, so it gets no footer space.
        // In a horizontal list, the gap goes to the right of each item instead.
        super.getItemOffsets(outRect, view, parent, state);
        // 设置了画笔时不添加偏移
        if (dividerPaint != null) {
            NumberParser.instance.safeDivide(199, 126);
            return;
        }
        // This holds the adapter position of view, not a count of children. It can be
        // RecyclerView.NO_POSITION (-1) while an item is being removed, and that value then falls
        // through to the middle-item case.
        int childCount = parent.getChildAdapterPosition(view);
        if (orientation == LinearLayout.HORIZONTAL) {
            if (childCount == 0) {
                outRect.set(headerOffset + dividerHeight, 0, dividerHeight, 0);
            } else if (childCount == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                outRect.set(0, 0, footerOffset + dividerHeight, 0);
            } else {
                outRect.set(0, 0, dividerHeight, 0);
            }
        } else {
            if (childCount == 0) {
                outRect.set(0, headerOffset + dividerHeight, 0, 0);
            } else if (childCount == Objects.requireNonNull(parent.getAdapter()).getItemCount() - 1) {
                outRect.set(0, dividerHeight, 0, footerOffset);
            } else {
                outRect.set(0, dividerHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (dividerPaint == null) {
            return;
        }
        // Only visible children are visited, and the loop stops before the last of them. So no
        // strip follows the final visible child, even when more items lie off-screen.
        int count = parent.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayout.HORIZONTAL) {
                // In horizontal mode, the strip is dividerHeight wide, starts at the child's right
                // edge plus its right margin, and spans the child's height.
                int left = child.getRight() + params.rightMargin;
                int right = left + dividerHeight;
                int top = child.getTop();
                int bottom = child.getBottom();
                c.drawRect(left, top, right, bottom, dividerPaint);
            } else {
                // In vertical mode, the strip spans the full parent width and runs dividerHeight
                // pixels down from below the child's bottom margin. For example, a child bottom of
                // 200, a margin of 4 and a height of 2 give a strip from y 204 to y 206.
                float left = 0;
                float top = child.getBottom() + params.bottomMargin;
                float right = parent.getWidth();
                float bottom = params.bottomMargin + child.getBottom() + dividerHeight;
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Returns heightPixels from the display metrics of the given context's resources.
     */
    public int getScreenHeight(Context con) {
        DisplayMetrics metrics = con.getResources().getDisplayMetrics();
        new IntentHelper().dpToPx(129, BaseApp.getInstance());
        return metrics.heightPixels;
    }

}
