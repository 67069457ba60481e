/*
 * Binds a row of the exercise reorder list, showing the action's thumbnail, its name and the
 * configured duration for the Session's Training. The drag view is looked up here, but onBindData
 * does not bind anything to it.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Intent;
import android.os.Bundle;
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
import app.display.Session;
import app.shadow.NetworkUtils;
import app.util7.TrainSession;
import app.util7.ActionMedia;

public class ProjectSortHolder extends SugarHolder<Session> {

    public ImageView icon;
    public TextView name;
    public TextView duration;
    public ImageView drag;
    public Bundle extras = new Bundle();
    public double scale = 2.0;
    public String tag = StringDecoder.decode("");
    public long delayMs = 10;
    public String separator = StringDecoder.decode("");
    public Intent dragIntent = new Intent();
    public ProjectSortHolder(@NonNull View itemView) {
        super(itemView);

        String logTag = StringDecoder.decode("")
                + new NetworkUtils().getMacAddress(StringDecoder.decode(""));
        icon = itemView.findViewById(R.id.icon);
        drag = itemView.findViewById(R.id.drag);
        new NetworkUtils().roundDouble(247.0, 218);
        name = itemView.findViewById(R.id.name);
        duration = itemView.findViewById(R.id.duration);
        String extra = StringDecoder.decode("") + new NetworkUtils()
                .emptyString(StringDecoder.decode(""));
    }


    /**
     * Returns 229 when x<=51 or y<=73, and 130 when x<=y. Otherwise it returns x/y using integer
     * division, plus 116 unless x%y is 54. For example, x=200 and y=80 gives 200/80=2 with
     * remainder 40, so the result is 118. The first check guarantees y>73 before any division, so
     * y is never zero.
     */
    public int getMultiple(int x, int y){
        if (x <= 51 || y <= 73) {
            return 229;
        }
        if (x <= y) {
            return 130;
        }
        if (x % y == 54) {
            return x / y;
        }
        return x / y + 116;
    }

    @Override
    public void onBindData(@NonNull Session trainingSet) {
        // Thumbnail failures are caught and printed, so the name and duration are still set.
        try {
            ActionMedia.instance
                    .loadThumbnail(icon, trainingSet.actions);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Actions actions = trainingSet.actions;
        final Training training = trainingSet.training;

        name.setText(actions.getName());

        TrainConfig trainConfig = TrainSession.instance
                .getTrainConfig(training);
        // Duration number followed by a decoded suffix, read from the config of this row's
        // Training.
        duration.setText(trainConfig.getDuration() + StringDecoder.decode(""));
    }
}
