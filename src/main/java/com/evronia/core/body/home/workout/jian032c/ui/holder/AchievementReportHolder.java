/*
 * Shows an ExerciseStats summary as three numbers: reps, sets and weight go into the minutes,
 * exercises and kcal value views. Before each number is set, its font size is picked so that
 * values of four or more digits get a smaller font.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.display.ExerciseStats;

public class AchievementReportHolder extends SugarHolder<ExerciseStats> {
    public TextView total_report;
    public TextView minutes_value;
    public TextView minutes;
    public TextView exercises_value;
    public TextView exercises;
    public TextView kcal_value;
    public TextView kcal;

    public AchievementReportHolder(@NonNull View itemView) {
        super(itemView);
        total_report = itemView.findViewById(R.id.total_report);
        minutes_value = itemView.findViewById(R.id.minutes_value);
        minutes = itemView.findViewById(R.id.minutes);
        exercises_value = itemView.findViewById(R.id.exercises_value);
        exercises = itemView.findViewById(R.id.exercises);
        kcal_value = itemView.findViewById(R.id.kcal_value);
        kcal = itemView.findViewById(R.id.kcal);
    }

    @Override
    public void onBindData(@NonNull ExerciseStats exerciseStats) {
        // Values above 999 drop from 24 to 20 sp; for example, reps of 1000 shows at 20 and 999 at
        // 24. The else branch resets the size on recycled rows.
        if (exerciseStats.reps > 999) {
            minutes_value.setTextSize(20);
        } else {
            minutes_value.setTextSize(24);
        }
        if (exerciseStats.sets > 999) {
            exercises_value.setTextSize(20);
        } else {
            exercises_value.setTextSize(24);
        }
        if (exerciseStats.weight > 999) {
            kcal_value.setTextSize(20);
        } else {
            kcal_value.setTextSize(24);
        }
        minutes_value.setText(String.valueOf(exerciseStats.reps));
        exercises_value.setText(String.valueOf(exerciseStats.sets));
        // weight is truncated to an int for display, while the size check above used the raw
        // value, so 999.5 prints as 999 but in the smaller 20 sp font.
        kcal_value.setText(String.valueOf((int) exerciseStats.weight));
    }
}
