/*
 * Binds a Preset to an achievement card row. The preset's level picks an animated image and a
 * label, and its enabled flag switches the whole row between normal and grayscale rendering.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.bumptech.glide.Glide;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.display.Preset;
import app.util7.GrayscaleHelper;

public class AchievementCardHolder extends SugarHolder<Preset> {
    public ImageView card_cover;
    public TextView card_text;

    public AchievementCardHolder(@NonNull View itemView) {
        super(itemView);
        card_cover = itemView.findViewById(R.id.card_cover);
        card_text = itemView.findViewById(R.id.card_text);
    }

    @Override
    public void onBindData(@NonNull final Preset awardModel) {
        // level indexes both Preset.emptyInts and Preset.labels, so it must be a valid index into
        // each array or the bind throws.
        Glide.with(itemView).asGif().load(Preset.emptyInts[awardModel.level]).into(card_cover);
        card_text.setText(Preset.labels[awardModel.level]);
        // Both branches are needed because rows are recycled; a row grayed for a disabled preset
        // must be restored when it later shows an enabled one.
        if (awardModel.enabled) {
            GrayscaleHelper.getInstance().disableGrayscale(itemView);
        } else {
            GrayscaleHelper.getInstance().enableGrayscale(itemView);
        }
    }
}
