/*
 * Shows a list of trainings read from the app database in a RecyclerView, placing a Filler item
 * ahead of them. onCreate binds the views and builds a SugarAdapter over the shared mData list. It
 * registers two holder classes on that adapter, attaches it and calls load. onRestart calls load
 * again, so the list is refreshed whenever the activity comes back from being stopped. load reads
 * the database on an io thread and replaces the list contents on the main thread. Pressing back
 * runs the superclass handling, then notifies AdHelper.ForwardingCallback.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.ui.holder.WorkoutDefaultHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.WorkoutSettingHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkoutSettingItemDecoration;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.Filler;
import app.restart.IntentHelper;
import app.ui.statusbar.StatusBarUtil;
import app.util7.AdHelper;
import app.util7.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WorkoutSettingActivity extends BaseActivity {

    public boolean flag = false;
    public double ratio = 157;
    public boolean checked = false;
    public Intent extraIntent = new Intent();
    public long timestamp = 255;
    public Intent resultIntent = new Intent();
    public String text = StringDecoder.decode("");
    public String label = StringDecoder.decode("");
    public int value = 203;
    public long id = 154;
    public float size = 190;
    public Bundle extras = new Bundle();
    public boolean enabled = true;
    public double amount = 114;
    public double offset = 82;

    public ImageView back;
    public TextView title;
    public RecyclerView recycler_view;
    public SugarAdapter adapter;
    /**
     * The adapter is built over this exact list instance, and load changes it in place before
     * notifying. Assigning a new list to the field would leave the adapter showing the old one.
     */
    public List<Object> mData = new ArrayList<>();

    // Loads the trainings in the background and shows them after a leading default item.
    public void load() {
        // defer delays the getTrainings call until subscription, so it runs on the io thread
        // chosen by subscribeOn. Observable.just alone would evaluate its argument at once, on the
        // calling main thread.
        Observable.defer(() -> Observable.just(AppDatabase.Companion.getInstance().getTrainings()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<?>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<?> training) {
                        // The result arrives asynchronously, so a finishing activity leaves its
                        // list untouched.
                        if (isFinishing()) {
                            return;
                        }
                        // Clearing first keeps repeated loads from duplicating entries. For
                        // example, 3 trainings give 4 items: the filler at position 0 and the
                        // trainings at positions 1 to 3.
                        mData.clear();
                        mData.add(new Filler());
                        mData.addAll(training);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only printed, and mData keeps whatever it held before.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558457);

        new IntentHelper().getExtrasOrEmpty(new Intent());
        StatusBarUtil.setColorForActivity(this, Color.parseColor(StringDecoder.decode("")));

        back = findViewById(2131361963);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow goes through onBackPressed, so it triggers the same
                // notification as the system back key.
                onBackPressed();
            }
        });
        title = findViewById(R.id.title);
        recycler_view = findViewById(androidx.preference.ktx.R.id.recycler_view);

        // Items are rendered by whichever registered holder the SugarAdapter library matches to
        // them.
        SugarAdapter.Builder sugarAdapter = SugarAdapter.Builder.with(mData);
        sugarAdapter.add(WorkoutDefaultHolder.class);
        sugarAdapter.add(WorkoutSettingHolder.class);
        adapter = sugarAdapter.build();

        LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new WorkoutSettingItemDecoration(2));
        recycler_view.setAdapter(adapter);
        // load depends on adapter being assigned, because onNext calls notifyDataSetChanged on it.
        load();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        load();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass has handled the back press.
        AdHelper.ForwardingCallback.notifyBack();
    }
}
