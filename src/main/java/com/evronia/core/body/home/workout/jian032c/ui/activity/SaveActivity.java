/*
 * Edits the duration, rest time and loop count of one Training's TrainConfig. The Training comes
 * from the launch intent and its config from TrainSession. load() reads the default WorkoutSetting
 * lists on an io thread and marks each option equal to the current config value as selected.
 * SettingWorkoutHolder shows each list. Save reads the selected values back, writes the config
 * through trainConfigDao().update, posts a ResultSlot event on EventBus and finishes.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.api.entity.WorkoutSetting;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.holder.SettingWorkoutHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.LinearItemDecoration;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import workout.plan.WorkoutDefaults;
import app.state.ResultSlot;
import app.nav.Navigator;
import app.ui.statusbar.StatusBarUtil;
import app.util7.AppUtils;
import app.util7.TrainSession;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SaveActivity extends BaseActivity {
    /**
     * Read from the intent extra through Navigator and cast to Training, so the launcher must have
     * passed a Training.
     */
    public Training mTraining;
    public List<WorkoutSetting> mData = new ArrayList<>();
    public TextView save;
    public TextView workout_type;
    public RecyclerView recycler_view;
    public TextView page_desc;
    public SugarAdapter adapter;
    /**
     * Obtained from TrainSession for mTraining. Save changes this object in place and then stores
     * it.
     */
    public TrainConfig config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_setting);
        StatusBarUtil.setColorForActivity(this,Color.parseColor(StringDecoder.decode("")));
        mTraining = (Training) Navigator.getExtra(getIntent());
        config = TrainSession.instance.getTrainConfig(mTraining);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        workout_type = findViewById(R.id.workout_type);
        page_desc = findViewById(R.id.page_desc);

        save = findViewById(R.id.save);
        save.setOnClickListener(v -> {
            // Before load() delivers at least three settings, mData has fewer entries and a save
            // tap does nothing.
            if (mData.size() < 3) return;
            // Save reads by position (0 duration, 1 rest, 2 loop), while load matches by
            // setting.type 0, 1 and 2. The default list must keep each type at the position of the
            // same number.
            int duration = mData.get(0).getSelectedValue();
            int restTime = mData.get(1).getSelectedValue();
            int loop = mData.get(2).getSelectedValue();
            config.setLoop(loop);
            config.setRestTime(restTime);
            config.setDuration(duration);

            // The update runs on the calling thread here. The ResultSlot event is posted only
            // after the config is stored.
            AppDatabase.Companion.getInstance().trainConfigDao().update(config);
            EventBus.getDefault().post(new ResultSlot());
            finish();
        });
        // toUpperCase() with no argument uses the device's default locale.
        workout_type.setText(mTraining.getAction().toUpperCase());

        Navigator.applyTransition(getWindow(), new Navigator.TransitionCallback() {
            @Override
            public void onTransitionDone() {


            }
        },workout_type);
        recycler_view = findViewById(R.id.recycler_view);
        SugarAdapter.Builder sb = SugarAdapter.Builder.with(mData);
        sb.add(SettingWorkoutHolder.class);
        adapter = sb.build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        recycler_view.setLayoutManager(layoutManager);
        // Rows are spaced 24 dp apart, e.g. 48 px at density 2.0.
        recycler_view.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(24.0f), RecyclerView.VERTICAL));
        recycler_view.setAdapter(adapter);
        load();

    }

    private void load(){

        // defer() delays defaultWorkoutSettings() until subscription, so it runs on the io
        // scheduler. The result is delivered on the main thread.
        Observable.defer(() -> Observable.just(
                WorkoutDefaults.defaultWorkoutSettings()
        )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<WorkoutSetting>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<WorkoutSetting> trainingCategories) {
                if (isFinishing()) return;
                mData.clear();
                mData.addAll(trainingCategories);
                // Each option is marked selected exactly when its value equals the matching config
                // field. For example, a config duration of 30 against duration options 20, 30 and
                // 40 selects only 30. Settings whose type is not 0, 1 or 2 are left as they are.
                for (WorkoutSetting setting : mData) {
                    switch (setting.type) {
                        case 0:
                            for (WorkoutSetting.SettingValue settingValue : setting.values) {
                                settingValue.selected = settingValue.getValue() == config.getDuration();
                            }
                            break;

                        case 1:
                            for (WorkoutSetting.SettingValue settingValue : setting.values) {
                                settingValue.selected = settingValue.getValue() == config.getRestTime();
                            }
                            break;
                        case 2:
                            for (WorkoutSetting.SettingValue settingValue : setting.values) {
                                settingValue.selected = settingValue.getValue() == config.getLoop();
                            }
                            break;
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // On error the list stays empty, so the size guard keeps save from doing anything.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }



}
