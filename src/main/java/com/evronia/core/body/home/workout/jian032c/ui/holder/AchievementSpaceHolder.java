/*
 * Renders a blank spacer row whose height comes from the bound Integer.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.view.View;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.util7.AppUtils;

public class AchievementSpaceHolder extends SugarHolder<Integer> {
    public View space;

    public AchievementSpaceHolder(@NonNull View itemView) {
        super(itemView);
        space = itemView.findViewById(R.id.space);
    }

    @Override
    public void onBindData(@NonNull Integer height) {
        // The item is a height in dp, converted to pixels and written into the existing layout
        // params, so 16 becomes 16 times the screen density.
        space.getLayoutParams().height = (int) AppUtils.dpToPx(height);
    }
}
