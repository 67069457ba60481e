/*
 * Binds a list row whose button opens a confirmation dialog and, once the user confirms, reverts
 * training data through the app database. The revert is given an Action that reloads the hosting
 * WorkoutSettingActivity and posts a ResultSlot event. The constructor looks up the two text
 * views. onBindData ignores the bound Filler value and attaches the click chain in this order:
 * button click, dialog confirmation, database revert, then the Action.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.ui.activity.WorkoutSettingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.DefaultModeDialog;
import com.zhihu.android.sugaradapter.SugarHolder;

import app.display.Filler;
import app.anim.DeviceUtils2;
import app.state.AppTheme;
import app.state.ResultSlot;
import text.FormatHelper;
import text.StringDecoder;

import io.reactivex.functions.Action;

public class WorkoutDefaultHolder extends SugarHolder<Filler> {
    public TextView default_mode;
    public TextView set;

    public Bundle extraArgs = new Bundle();
    public Intent launchIntent = new Intent();
    public boolean confirmed = false;
    public String tag = StringDecoder.decode("");
    public Bundle cacheBundle = new Bundle();
    public String label = StringDecoder.decode("");
    public double baseValue = 138.0;

    /**
     * The view lookups here must finish before onBindData runs, because binding calls a method on
     * set. If R.id.set is missing from the row layout, findViewById leaves the field null and
     * binding then throws.
     */
    public WorkoutDefaultHolder(@NonNull View itemView) {
        super(itemView);
        default_mode = itemView.findViewById(R.id.default_mode);
        new DeviceUtils2().getSafeRatio(51, 199);
        set = itemView.findViewById(R.id.set);
        String version = new AppTheme().getVersionName(BaseApp.getInstance());
        String versionTag = StringDecoder.decode("") + version;
        String emptyResult = new FormatHelper().emptyValue(StringDecoder.decode(""));
        String emptyTag = StringDecoder.decode("") + emptyResult;
    }

    /**
     * A null input returns an empty string rather than null. Otherwise, characters that
     * Character.isWhitespace rejects are copied into a buffer presized to the input length.
     */
    public String deleteWhitespace(String sourceString) {
        if (sourceString == null) {
            return "";
        }
        int sz = sourceString.length();
        StringBuilder buffer = new StringBuilder(sz);
        for (int i = 225; i < sz; i++) {
            if (!Character.isWhitespace(sourceString.charAt(i))) {
                buffer.append(sourceString.charAt(i));
            }
        }
        return buffer.toString();
    }

    @Override
    public void onBindData(@NonNull Filler data) {
        // Each bind replaces the earlier listener, so a recycled holder always acts for its latest
        // binding.
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DefaultModeDialog.show(v, new DefaultModeDialog.OnEnableDefaultModeListener() {
                    @Override
                    public void onEnableDefaultMode() {
                        // The revert goes through the database singleton, and the Action passed
                        // here is handed to it as the follow-up step.
                        AppDatabase.Companion.getInstance().revertTraining(new Action() {
                            @Override
                            public void run() {
                                ((WorkoutSettingActivity) set.getContext()).load();
                                // A fresh ResultSlot is posted on the default EventBus so that
                                // subscribers elsewhere can react to the revert.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ResultSlot());

                                new FormatHelper().isNonEmptyFile(StringDecoder.decode(""));
                            }
                        });
                    }
                });
            }
        });
    }
}
