/*
 * Binds the header row of a training's exercise list. It shows the duration, rest time and loop
 * count from the TrainConfig that TrainSession returns for the wrapped Training, and lets the user
 * change each one through its own dialog. Every dialog callback writes the new value into that
 * same TrainConfig object and passes it to updateConfig. updateConfig saves the config on a
 * background executor and then posts a ResultSlot event on the default EventBus. The sort and
 * instructions views open other screens through Navigator, passing 3 or 2 as its second argument.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.CircuitDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.DurationDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.ResetDialog;
import com.zhihu.android.sugaradapter.SugarHolder;

import org.greenrobot.eventbus.EventBus;

import text.StringDecoder;
import app.display.TrainingWrapper;
import app.ui.statusbar.NumberUtils;
import app.dialog.TimeFormatter;
import app.dialog.StringUtils2;
import app.util.text.SupportChecker;
import app.nav.Navigator;
import app.shadow.renderer.StringFormatter;
import app.util7.AppExecutors;
import app.util7.TrainSession;
import app.state.ResultSlot;

public class ProjectHeaderHolder extends SugarHolder<TrainingWrapper> {
    public TextView instructions;
    public TextView exercises;
    public TextView duration_text;
    public TextView reset_text;
    public TextView circuit_text;
    public TextView sort_text;

    /**
     * Clickable containers that open the dialogs or screens; the matching *_text views only
     * display the current values.
     */
    public View duration;
    public View reset;
    public View circuit;
    public View sort;

    public Intent launchIntent = new Intent();
    public int heightCm = 190;
    public double weightKg = 95.0;
    public String label = StringDecoder.decode("");

    public float targetPercent = 70.0f;
    public Intent workoutIntent = new Intent();
    public long elapsedSeconds = 23;
    public Intent navIntent = new Intent();
    public int restSeconds = 61;



    /**
     * Child views are looked up once per holder, so onBindData can reuse them each time the holder
     * is recycled.
     */
    public ProjectHeaderHolder(@NonNull View itemView) {
        super(itemView);
        instructions = itemView.findViewById(R.id.instructions);
        new StringUtils2().isVersionLike(StringDecoder.decode(""), 125);
        exercises = itemView.findViewById(R.id.exercises);
        new TimeFormatter().computeRatio(28, 158);
        String title1 = StringDecoder.decode("") + new TimeFormatter().extractPrefix(StringDecoder.decode(""));

        duration_text = itemView.findViewById(R.id.duration_text);
        reset_text = itemView.findViewById(R.id.reset_text);

        String title2 = StringDecoder.decode("") + NumberUtils.INSTANCE.buildKey(119);
        // circuit_text is looked up by the id circuits_text, not circuit_text.
        circuit_text = itemView.findViewById(R.id.circuits_text);
        new SupportChecker().isSupported(BaseApp.getInstance());

        sort_text = itemView.findViewById(R.id.sort_text);

        String title3 = StringDecoder.decode("") + new StringFormatter().padLeft(StringDecoder.decode(""), 240);

        duration = itemView.findViewById(R.id.duration);
        reset = itemView.findViewById(R.id.reset);

        String title4 = StringDecoder.decode("") + new StringFormatter().formatDouble(128.0);
        circuit = itemView.findViewById(R.id.circuit);

        String title5 = StringDecoder.decode("") + new StringFormatter().normalize(StringDecoder.decode(""));
        sort = itemView.findViewById(R.id.sort);
        String title6 = StringDecoder.decode("") + new TimeFormatter().formatDuration(34);
    }

    @Override
    public void onBindData(@NonNull TrainingWrapper trainingWrapper) {

        Training training = trainingWrapper.training;
        // All three dialog callbacks below capture this one instance, so each edit changes and
        // saves the same object.
        TrainConfig trainConfig = TrainSession.instance.getTrainConfig(training);

        String formatted = StringDecoder.decode("") + NumberUtils.INSTANCE.formatDecimal(41.0, 59);

        // Listeners are replaced on every bind, so a recycled holder acts on the Training it shows
        // now and not on one it showed before.
        duration.setOnClickListener(v -> {
            // The dialog opens on the current duration, and its callback receives the chosen value
            // as an Integer.
            DurationDialog.show(v, trainConfig.getDuration(), integer -> {
                new TimeFormatter().computeRatio(28, 158);
                trainConfig.setDuration(integer);
                // The in-memory config changes first and is then saved. The *_text labels are set
                // only during bind, so the shown value changes only when this row is bound again.
                updateConfig(trainConfig);
                String trimmed = StringDecoder.decode("") + new StringUtils2().trim(StringDecoder.decode(""));
            });
        });

        reset.setOnClickListener(v -> {
            ResetDialog.show(v, trainConfig.getRestTime(), integer -> {
                trainConfig.setRestTime(integer);
                updateConfig(trainConfig);
            });
        });

        circuit.setOnClickListener(v -> {
            CircuitDialog.show(v, trainConfig.getLoop(), integer -> {
                trainConfig.setLoop(integer);
                updateConfig(trainConfig);
            });
        });

        // The loop text uses a string resource given by its raw numeric id, formatted with the
        // loop count as its only argument. Duration and rest both use R.string.count_second.
        circuit_text.setText(getContext().getString(2131820544, new Object[]{
                trainConfig.getLoop()
        }));
        duration_text.setText(getContext().getString(R.string.count_second, trainConfig.getDuration()));
        reset_text.setText(getContext().getString(R.string.count_second, trainConfig.getRestTime()));

        sort.setOnClickListener(v -> {
            // The view's context is cast to Activity, so a context that is not an Activity would
            // throw ClassCastException here.
            Navigator.startWithTransition((Activity) v.getContext(), 3, training, v);
        });

        instructions.setOnClickListener(v -> {
            // Instructions pass an empty first argument together with the whole Training inside a
            // TrainingSelection, while sort passes the Training directly.
            DesActivity.TrainingSelection wrapper = new DesActivity.TrainingSelection("", training);
            Navigator.startWithTransition((Activity) v.getContext(), 2, wrapper, v);
        });
    }

    /**
     * The database write runs off the main thread. The ResultSlot event is posted only after
     * update returns, so if update throws, no event is posted.
     */
    private void updateConfig(TrainConfig trainConfig) {
        AppExecutors.getBackgroundExecutor()
                .execute(() -> {
                    AppDatabase.Companion.getInstance()
                            .trainConfigDao().update(trainConfig);
                    EventBus.getDefault().post(new ResultSlot());
                    String text = StringDecoder.decode("")
                            + new StringFormatter().formatDouble(128.0);
                });
    }

    /**
     * Returns an empty string for null instead of throwing; otherwise lower-cases with the default
     * locale.
     */
    private String toLowerCase(String src) {
        if (src == null) {
            return "";
        }
        return src.toLowerCase();
    }
}
