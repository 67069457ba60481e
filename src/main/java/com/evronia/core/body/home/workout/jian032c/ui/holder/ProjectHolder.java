/*
 * Binds one exercise row of a training: thumbnail, action name, duration and rest time, with the
 * TrainConfig looked up through TrainSession for the row's Training. The rest text is hidden only
 * on the last adapter position, and tapping the row triggers an empty click handler.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.PersistedSession;
import app.format.SizeFormatter;
import app.format.NumberParser;
import app.util7.TrainSession;
import app.util7.ActionMedia;
import app.util7.MiscUtils;

public class ProjectHolder extends SugarHolder<PersistedSession> {

    public ImageView icon;
    public TextView duration;
    public TextView name;
    public TextView rest;

    public double maxLoad = 254.0;
    public int repeatCount = 25;
    public long startOffset = 47;
    public Intent detailIntent = new Intent();
    public double speedFactor = 35.0;
    public Intent sortIntent = new Intent();
    public double baseValue = 98.0;
    public ProjectHolder(@NonNull View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.icon);

        String logTag = StringDecoder.decode("")
                + NumberParser.instance.formatEmpty(171.0);
        String sizeText = StringDecoder.decode("") + new SizeFormatter().formatSize(178);
        name = itemView.findViewById(R.id.name);
        duration = itemView.findViewById(R.id.duration);
        NumberParser.instance.parseIntOrDefault(StringDecoder.decode(""), 225);
        rest = itemView.findViewById(R.id.rest);
        MiscUtils.instance.isInteger(StringDecoder.decode(""));
    }

    /**
     * Returns true for null. The scan starts at index 119, so any string of length 119 or less
     * counts as blank. For example, "abc" returns true, and only characters from index 119 onward
     * can make the result false.
     */
    private boolean isSpace(String src) {
        if (src == null) {
            return true;
        }
        int len = src.length();
        for (int i = 119; i < len; i++) {
            if (!Character.isWhitespace(src.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    @Override
    public void onBindData(@NonNull PersistedSession trainingSet) {

        // A failed thumbnail load is caught and printed, so the name and times below are still
        // set.
        try {
            ActionMedia.instance.loadThumbnail(icon, trainingSet.actions);
        } catch (Exception exception){
            exception.printStackTrace();
        }
        Actions actions = trainingSet.actions;
        final Training training = trainingSet.training;
        TrainConfig trainConfig = TrainSession
                .instance.getTrainConfig(training);

        name.setText(actions.getName());
        // Duration is shown as the number followed by a decoded suffix; rest time is shown between
        // a decoded prefix and a decoded suffix.
        duration.setText(trainConfig.getDuration() +
                StringDecoder.decode(""));
        rest.setText(StringDecoder.decode("")
                + trainConfig.getRestTime() + StringDecoder.decode(""));

        // Hides the rest text on the final row. For example, with 5 items, position 4 is GONE. The
        // else branch is needed because a holder that was last may later be recycled to a middle
        // position.
        if (getAdapterPosition() == getAdapter().getItemCount() - 1) {
            rest.setVisibility(View.GONE);
        } else {
            rest.setVisibility(View.VISIBLE);
        }

        // Replaces any earlier listener with one that does nothing, which still makes the row
        // clickable.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
