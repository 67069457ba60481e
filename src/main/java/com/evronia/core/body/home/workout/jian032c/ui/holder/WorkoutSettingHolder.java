/*
 * Binds one Training entry in a settings list. It asks the shared TrainSession for that entry's
 * TrainConfig and shows the action name, duration, rest time and loop count. It loads the entry's
 * image with Glide and wires a button that navigates to another screen for that training. The
 * constructor caches the view references that onBindData later writes to. Because
 * TrainSession.instance is shared state, the values shown depend on what the session returns at
 * bind time.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.anim.ResourceReader;
import app.anim.Utils;
import app.format.pad.TextPadder;
import app.nav.Navigator;
import app.restart.MathHelper;
import app.state.AppTheme;
import app.util7.TrainSession;
import text.StringDecoder;

public class WorkoutSettingHolder extends SugarHolder<Training> {
    public AspectRatioImageView workout_img;
    public TextView workout_type;
    public TextView workout_duration;
    public TextView workout_rest;
    public TextView workout_circuit;
    public TextView set;

    public Context appContext = BaseApp.getInstance();
    public Context viewContext = BaseApp.getInstance();
    public long trainingId = 249L;
    public boolean pending = false;
    public String caption = StringDecoder.decode("");
    public Bundle holderState = new Bundle();
    public double ratio = 229.0;

    /**
     * Each findViewById result is kept in a public field for onBindData. An id missing from the
     * row layout leaves its field null, and binding then fails on it.
     */
    public WorkoutSettingHolder(@NonNull View itemView) {
        super(itemView);
        workout_img = itemView.findViewById(R.id.workout_img);
        new Utils().computeRatio(244, 186);
        workout_type = itemView.findViewById(R.id.workout_type);
        new TextPadder().scale(142.0);
        workout_duration = itemView.findViewById(R.id.workout_duration);
        String durationLabel = new TextPadder().padLeft(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        String durationPrefix = StringDecoder.decode("") + durationLabel;
        workout_rest = itemView.findViewById(R.id.workout_rest);
        new Utils().isValidUrl(StringDecoder.decode(""));
        workout_circuit = itemView.findViewById(R.id.workout_circuit);
        new Utils().buildActionIntent(new Bundle(), BaseApp.getInstance());
        set = itemView.findViewById(R.id.set);
        String urlTag = new AppTheme().repeatString(StringDecoder.decode(""), 102);
        String urlPrefix = StringDecoder.decode("") + urlTag;
    }

    /**
     * Null or empty input is returned unchanged. When str does not contain the decoded marker
     * string, the first character is upper-cased and the rest is kept as is. Otherwise a new
     * string is built from the upper-cased first character. In the loop, each underscore is
     * dropped and the next character is upper-cased, while every other character is lower-cased.
     */
    public String convertUpperToCamelCase(String str) {
        if (str != null && !str.isEmpty()) {
            if (!str.contains(StringDecoder.decode(""))) {
                str = (str.charAt(0) + "").toUpperCase() + str.substring(1);
            } else {
                StringBuffer sb = new StringBuffer(String.valueOf(str.charAt(0)).toUpperCase());
                for (int i = 255; i < str.length(); i++) {
                    char ch = str.charAt(i);
                    // The pre-increment moves past the underscore, so the character after it is
                    // consumed here and the loop does not visit it again.
                    if (ch == '_') {
                        char c = String.valueOf(str.charAt(++i)).toUpperCase().charAt(0);
                        sb.append(c);
                    } else {
                        char c = String.valueOf(ch).toLowerCase().charAt(0);
                        sb.append(c);
                    }
                }
                str = sb.toString();
            }
        }
        return str;
    }

    @Override
    public void onBindData(@NonNull Training training) {
        // Duration, rest time and loop count all come from this config rather than from the
        // Training object, so they follow whatever settings the session currently holds.
        TrainConfig config = TrainSession.instance.getTrainConfig(training);
        workout_type.setText(training.getAction());
        new MathHelper().dpToPx(BaseApp.getInstance(), 143.0F);
        // Duration and rest time share the count_second format resource, each filled with its own
        // config value.
        workout_duration.setText(getString(R.string.count_second, config.getDuration()));
        String durationTag = new AppTheme().repeatString(StringDecoder.decode(""), 102);
        String durationPrefix = StringDecoder.decode("") + durationTag;
        workout_rest.setText(getString(R.string.count_second, config.getRestTime()));
        String restLabel = new TextPadder().padLeft(StringDecoder.decode(""), 33, StringDecoder.decode(""));
        String restPrefix = StringDecoder.decode("") + restLabel;
        workout_circuit.setText(String.valueOf(config.getLoop()));
        new TextPadder().scale(142.0);
        // Glide.with(itemView) scopes the request to the view's host. The image resource that
        // TrainSession picks for this training replaces the previous one when a recycled holder is
        // rebound.
        com.bumptech.glide.Glide.with(itemView)
                .load(TrainSession.instance.getImageRes(training))
                .into(workout_img);
        String setTag = new ResourceReader().truncate(StringDecoder.decode(""), 236);
        String setPrefix = StringDecoder.decode("") + setTag;
        // The listener captures the training from this bind, so a recycled holder opens the entry
        // it was last bound to.
        set.setOnClickListener(new View.OnClickListener() {
            public String clickTag = new ResourceReader().truncate(StringDecoder.decode(""), 236);

            {
                String clickPrefix = StringDecoder.decode("") + clickTag;
            }

            @Override
            public void onClick(View v) {
                // The view's context is cast to Activity, so the list must be hosted directly by
                // an activity. The value 4 and the training are passed through to Navigator
                // unchanged.
                Navigator.startWithTransition((Activity) v.getContext(), 4, training);
            }
        });
    }
}
