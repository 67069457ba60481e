/*
 * Shows a three-column grid of workout achievements built from every stored training record.
 * onViewCreated sets up the RecyclerView with a SugarAdapter over the shared mData list, a grid
 * decoration and a span lookup, then calls load. load reads all records on an IO thread and
 * rebuilds mData on the main thread. The order of the list matters: a stats summary at position 0
 * and a Marker at position 1 take the full width, and the Preset entries and the trailing Integer
 * after them take one column each.
 */
package com.evronia.core.body.home.workout.jian032c.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseFragment;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainingData;
import com.evronia.core.body.home.workout.jian032c.ui.holder.AchievementBadgesHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.AchievementCardHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.AchievementReportHolder;
import com.evronia.core.body.home.workout.jian032c.ui.holder.AchievementSpaceHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.FooterGridDecoration;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.ExerciseStats;
import app.display.Marker;
import app.display.Preset;
import app.util7.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AchievementsFragment extends BaseFragment {

    public static final String TAG = StringDecoder.decode("");

    public RecyclerView recycler_view;
    public SugarAdapter adapter;
    /**
     * Shared item list handed to the adapter builder; load clears and refills this same object
     * rather than assigning a new list.
     */
    public List<Object> mData = new ArrayList<>();

    private void load() {
        // defer delays the DAO getAll call until subscription, so the query runs on the IO
        // scheduler and its result is delivered on the main thread.
        Observable.defer(() -> Observable.just(AppDatabase.Companion.getInstance().trainingDataDao().getAll()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TrainingData>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TrainingData> trainingData) {
                        // Results that arrive after the hosting activity is gone or finishing are
                        // dropped, so no views are touched.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // Clearing first makes each load a full rebuild, so repeated loads do not
                        // duplicate items.
                        mData.clear();

                        // Sums over all records: duration goes into reps and kcal into weight, and
                        // sets becomes the record count; with an empty list the loop adds nothing
                        // and sets is 0.
                        ExerciseStats stats = new ExerciseStats();
                        for (TrainingData data : trainingData) {
                            StringDecoder.decode("");
                            String log = StringDecoder.decode("") + data;

                            stats.reps += data.getDuration();
                            stats.weight += data.getKcal();
                        }
                        stats.sets = trainingData.size();
                        mData.add(stats);
                        mData.add(new Marker());



                        // One preset is unlocked per ten records, by integer division: 25 records
                        // give 2, so presets 0 and 1 are enabled, and 9 records enable none.
                        Preset.instanceCount = trainingData.size() / 10;

                        // Iterating up to the shorter of the two static arrays keeps i within the
                        // bounds of both.
                        int length = Math.min(Preset.emptyInts.length, Preset.labels.length);

                        for (int i = 0; i < length; i++) {
                            Preset preset = new Preset(i);
                            preset.enabled = i < Preset.instanceCount;
                            mData.add(preset);
                        }

                        // The trailing Integer item is the last grid entry; because its position
                        // is past 1, the span lookup gives it a single column like the presets.
                        mData.add(40);

                        // A full refresh is used because the whole list was rebuilt.
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list keeps whatever it held before; the error is only
                        // printed.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558526, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recycler_view = view.findViewById(R.id.recycler_view);

        SugarAdapter.Builder builder = SugarAdapter.Builder.with(mData);
        builder.add(AchievementReportHolder.class);
        builder.add(AchievementBadgesHolder.class);
        builder.add(AchievementCardHolder.class);
        builder.add(AchievementSpaceHolder.class);
        // The adapter must exist before load runs, since onNext calls notifyDataSetChanged on it.
        adapter = builder.build();

        FooterGridDecoration itemDecoration = new FooterGridDecoration(
                3, (int) AppUtils.dpToPx(10f)
                , false, 0);

        recycler_view.addItemDecoration(itemDecoration);
        recycler_view.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(AppUtils.getAppContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1, which load fills with the stats summary and the Marker, span
                // all three columns; every later item takes one column.
                return position > 1 ? 1 : 3;
            }
        });
        recycler_view.setLayoutManager(layoutManager);

        load();
    }

}
