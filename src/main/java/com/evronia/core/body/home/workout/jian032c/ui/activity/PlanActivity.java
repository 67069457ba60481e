/*
 * Detail screen for one training. It shows a cover image, the name, totals text, and a list made
 * of a header item followed by the training's actions repeated once per loop. The training arrives
 * as a Navigator extra. load then swaps in the matching database copy off the main thread,
 * rebuilds mData, and queries the saved record count for that action to show the next round
 * number. An EventBus reload runs load again, and the action button starts the workout with a
 * shared-element transition.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import app.format.calendar.KeyedDecoder;
import com.evronia.core.body.home.workout.jian032c.analytics.session.EventTracker;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.db.TrainingData;
import app.state.AppTheme;
import app.state.ResultSlot;
import app.nav.Navigator;
import app.util5.SystemHelper;
import app.shadow.renderer.StringFormatter;
import app.display.PersistedSession;
import app.display.TrainingWrapper;
import app.check.PermissionConstants;
import app.check.PermissionFlow;
import com.evronia.core.body.home.workout.jian032c.ui.holder.ProjectHeaderHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.ProjectHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.FooterDecoration;
import app.util7.AdHelper;
import app.util7.AppUtils;
import app.util7.TrainSession;
import com.bumptech.glide.Glide;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanActivity extends BaseActivity {

    public long lastSeenMillis = 118L;
    public long elapsedMillis = 93L;

    public TextView title, desc, training, action_text, action_circuit;
    public ImageView cover;
    public View back, action, header;
    /**
     * Comes from the launching intent first, then is replaced by the database entry whose action
     * name matches ignoring case.
     */
    public Training mTraining;

    public SugarAdapter adapter;
    /**
     * The adapter's backing list. It is mutated only in the main-thread onNext and followed by
     * notifyDataSetChanged.
     */
    public List<Object> mData = new ArrayList<>();
    public RecyclerView recycler;

    public Bundle extras = new Bundle();
    public Context appContext = BaseApp.getInstance();
    public Intent resultIntent = new Intent();
    public Context hostContext = BaseApp.getInstance();
    public Intent shareIntent = new Intent();
    public float headerAlpha = 101.0F;
    public boolean firstLoad = true;
    public Intent launchIntent = new Intent();
    public int itemCount = 70;
    public Context viewContext = BaseApp.getInstance();
    public int pageSize = 23;
    public Intent detailIntent = new Intent();
    public Context themeContext = BaseApp.getInstance();
    public Intent settingsIntent = new Intent();
    public Context dialogContext = BaseApp.getInstance();
    public Context serviceContext = BaseApp.getInstance();
    public String label = KeyedDecoder.decode("");
    public String subtitle = KeyedDecoder.decode("");
    public String message = KeyedDecoder.decode("");
    public Bundle savedState = new Bundle();
    public float headerOffset = 133.0F;

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the exit hook fires.
        super.onBackPressed();
        AdHelper.ForwardingCallback.onExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with 0 and 0, so the window opens without the default enter
        // animation.
        overridePendingTransition(0, 0);

        String padded = new StringFormatter().padLeft(KeyedDecoder.decode(""), 240);
        String s = KeyedDecoder.decode("") + padded;

        super.onCreate(savedInstanceState);
        setContentView(2131558443);

        String formatted = new StringFormatter().formatDouble(128.0);
        String s1 = KeyedDecoder.decode("") + formatted;

        header = findViewById(2131362221);
        back = findViewById(2131361963);


        String normalized = new StringFormatter().normalize(KeyedDecoder.decode(""));
        String push = KeyedDecoder.decode("") + normalized;



        title = findViewById(R.id.title);

        new SystemHelper().truncateToInt(7.0f);
        cover = findViewById(2131362047);

        new SystemHelper().createFileShareIntent(KeyedDecoder.decode(""));
        String tracked = EventTracker.Companion.format(110L, KeyedDecoder.decode(""));
        String load = KeyedDecoder.decode("") + tracked;

        training = findViewById(2131362617);
        desc = findViewById(2131362082);
        String versionName = new SystemHelper().getVersionName(BaseApp.getInstance());
        String app = KeyedDecoder.decode("") + versionName;
        action = findViewById(2131361844);
        action_text = findViewById(R.id.action_text);
        action_circuit = findViewById(2131361854);

        String session = new AppTheme().repeatString(KeyedDecoder.decode(""), 102);
        String expected = KeyedDecoder.decode("") + session;

        new AppTheme().adjustSaturation(92, 152.0f);

        recycler = findViewById(androidx.preference.ktx.R.id.recycler_view);

        back.setOnClickListener(v -> {
            onBackPressed();
        });

        EventTracker.Companion.track(BaseApp.getInstance(), KeyedDecoder.decode(""));

        // Every later step reads mTraining, so the launching intent must carry a Training extra.
        mTraining = (Training) Navigator.getExtra(getIntent());
        // The four views passed here are the shared elements for the entry transition. The
        // completion callback does nothing.
        Navigator.applyTransition(getWindow(), new Navigator.TransitionCallback() {
            @Override
            public void onTransitionDone() {

            }
        }, cover, training, desc, action);

        Glide.with(cover).load(TrainSession.instance.getIconRes(mTraining))
                .into(cover);

        title.setText(mTraining.getAction().toUpperCase());
        training.setText(mTraining.getAction().toUpperCase());

        // Each item in mData is rendered by one of the two holder classes registered here.
        SugarAdapter.Builder builder = SugarAdapter.Builder.with(mData);

        builder.add(ProjectHeaderHolder.class);
        builder.add(ProjectHolder.class);

        adapter = builder.build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        recycler.setLayoutManager(linearLayoutManager);

        recycler.addItemDecoration(new FooterDecoration(AppUtils.dpToPx(12), 1, 0, AppUtils.dpToPx(24)));
        recycler.setAdapter(adapter);

        action.setOnClickListener(vp -> {
            Navigator.startWithTransition(PlanActivity.this, 6, mTraining, vp);
        });

        PlanActivity.this.load();
    }

    /**
     * The round label is hidden first and shown again only if the count query finds saved records.
     * That way, a reload never leaves an old round number on screen.
     */
    private void load() {
        action_circuit.setVisibility(View.GONE);
        new SystemHelper().truncateToInt(7.0f);
        // The database read runs on the io scheduler, and results are delivered on the main
        // thread, where views and mData are touched.
        Observable.just(true)
                .map(bool -> AppDatabase.Companion.getInstance().getTrainings()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Training>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(ArrayList<Training> trainings) {
                // Only the first training whose action matches ignoring case is used. If none
                // matches, mData and mTraining stay as they were, but the totals text is still
                // recomputed.
                for (Training t : trainings) {
                    if (!mTraining.getAction().equalsIgnoreCase(t.getAction())) {
                        continue;
                    }
                    mTraining = t;
                    mData.clear();
                    mData.add(new TrainingWrapper(t));

                    List<Actions> actions = TrainSession.instance.getActions(t);
                    TrainConfig trainConfig = TrainSession.instance.getTrainConfig(t);
                    // The action list is added once per loop. For example, 3 actions with a loop
                    // of 2 give 1 header plus 6 rows, 7 items in all.
                    for (int index = 0; index < trainConfig.getLoop(); index++) {
                        for (Actions actions1 : actions) {
                            mData.add(new PersistedSession(actions1, t));
                        }
                    }
                    break;
                }

                // Calories are cast to int, which drops the fraction, so 45.8 shows as 45.
                String description = getString(2131820871, TrainSession.instance.getTotalDuration(mTraining),
                        TrainSession.instance.getTotalSteps(mTraining), (int) TrainSession.instance.estimateCalories(mTraining));
                desc.setText(description);


                adapter.notifyDataSetChanged();

                // The count depends on the action name of the mTraining chosen above, so it runs
                // only after the list has been rebuilt.
                Observable.just(true)
                        .map(bool -> AppDatabase.Companion.getInstance().trainingDataDao().countByAction(mTraining.getAction()))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Integer>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Integer round) {
                                // This instance exists only to call formatOrdinal.
                                TrainingData coverResource = new TrainingData(KeyedDecoder.decode(""), 0, 0, 0, 0.0f);
                                // The count of saved records plus one is the round being shown.
                                // For example, 2 stored records display the ordinal for 3. A count
                                // of 0 keeps the label hidden.
                                if (round > 0) {
                                    round++;
                                    action_circuit.setVisibility(View.VISIBLE);
                                    action_circuit.setText(coverResource.formatOrdinal(round) + KeyedDecoder.decode(""));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A permission request is issued each time the screen resumes.
        mCommonPermissionController.requestPermission();
    }

    /**
     * Initialised at construction like any field initializer, so it exists before onCreate and
     * onResume run.
     */
    public PermissionFlow mCommonPermissionController = new PermissionFlow(this, PermissionConstants.RequestOptions.PLAN);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(ResultSlot event) {
        PlanActivity.this.load();
    }
    /**
     * Returns false for every input.
     */
    public boolean isValidEmail(String email) {
        return false;
    }

}
