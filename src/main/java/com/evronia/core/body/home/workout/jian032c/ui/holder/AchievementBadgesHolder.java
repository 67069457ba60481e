/*
 * Holds one Marker row in a SugarHolder list. It looks up the badges text view when created, but
 * binding changes nothing, so the row shows only what its layout defines.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.display.Marker;

public class AchievementBadgesHolder extends SugarHolder<Marker> {
    public AchievementBadgesHolder(@NonNull View itemView) {
        super(itemView);
        TextView badge_text = itemView.findViewById(R.id.badges);
    }

    @Override
    public void onBindData(@NonNull Marker marker) {

    }
}
