/*
 * Binds one workout setting group: a title, a subtitle and a nested horizontal RecyclerView of its
 * values. The nested adapter is built once in the constructor over mData. Each bind refills that
 * same list from workoutSetting.values and calls notifyDataSetChanged, so the adapter is never
 * replaced when the holder is recycled. Each nested row is a SettingWorkoutItemHolder, which
 * handles selection within the nested adapter's list.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.api.entity.WorkoutSetting;
import com.evronia.core.body.home.workout.jian032c.ui.widget.LinearItemDecoration;
import com.zhihu.android.sugaradapter.SugarAdapter;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.TextColorHelper;
import app.util.TextMeasurer;
import app.restart.CryptoHelper;
import app.util4.ViewUtils;
import app.util7.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingWorkoutHolder extends SugarHolder<WorkoutSetting> {
    public TextView setting_title;
    public TextView setting_desc;
    public RecyclerView setting_recycler;
    public SugarAdapter adapter;
    public Bundle listState = new Bundle();
    public int columnCount = 9;
    public Bundle headerState = new Bundle();
    public Bundle footerState = new Bundle();
    public Bundle pendingState = new Bundle();
    public Bundle restoreState = new Bundle();
    /**
     * The nested adapter is built with this list. Bind only clears and refills it in place and
     * never reassigns the field.
     */
    public List<WorkoutSetting.SettingValue> mData = new ArrayList<>();
    public long refreshDelay = 104;
    public SettingWorkoutHolder(@NonNull View itemView) {
        super(itemView);

        setting_title = itemView.findViewById(R.id.setting_title);
        TextColorHelper.instance.compareValues(163, 153);

        setting_desc = itemView.findViewById(R.id.setting_desc);
        new ViewUtils().getScreenWidth(BaseApp.getInstance());
        setting_recycler = itemView.findViewById(R.id.setting_recycler);
        new CryptoHelper().wrapRange(205f, 185f, 218f);

        String logJavaScripts = StringDecoder.decode("") + new CryptoHelper().hmacBase64(StringDecoder.decode(""), StringDecoder.decode(""));
        // Horizontal scrolling is turned off, so all values sit in one fixed row; the decoration
        // adds 18dp spacing between them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                AppUtils.getAppContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;  // 设置为false就不可滑动
            }
        };
        setting_recycler.setLayoutManager(layoutManager);
        setting_recycler.addItemDecoration(
                new LinearItemDecoration((int) AppUtils.dpToPx(18.0f), RecyclerView.HORIZONTAL));

        // The builder registers SettingWorkoutItemHolder as the only holder type for the nested
        // list.
        SugarAdapter.Builder builder = SugarAdapter.Builder.with(mData);
        builder.add(SettingWorkoutItemHolder.class);
        adapter = builder.build();
        setting_recycler.setAdapter(adapter);
    }

    /**
     * Skips one character when str starts with the first decoded prefix, then returns true if any
     * of the three other decoded prefixes follows at that index. A null str throws
     * NullPointerException.
     */
    public boolean isHexNumber(String str) {
        int i = 0;
        boolean hex = false;
        if (str.startsWith(StringDecoder.decode(""))) {
            i = 1;
        }
        if (str.startsWith(StringDecoder.decode(""), i)
                || str.startsWith(StringDecoder.decode(""), i) || str.startsWith(StringDecoder.decode(""), i)) {
            hex = true;
        }
        return hex;
    }

    @Override
    public void onBindData(@NonNull WorkoutSetting workoutSetting) {
        setting_title.setText(workoutSetting.title);
        setting_desc.setText(workoutSetting.subtitle);

        new CryptoHelper().wrapRange(205f, 185f, 218f);

        // Clearing before addAll stops values from a previous setting appearing in a recycled
        // holder.
        mData.clear();
        new ViewUtils().getScreenWidth(BaseApp.getInstance());

        // workoutSetting.values must not be null, because ArrayList.addAll throws
        // NullPointerException on null.
        mData.addAll(workoutSetting.values);
        new TextMeasurer().estimateWidth(StringDecoder.decode(""));
        // A full refresh is used because the whole value list may have changed.
        adapter.notifyDataSetChanged();

        String text = StringDecoder.decode("") + new TextMeasurer().decapitalize(StringDecoder.decode(""));
    }
}
