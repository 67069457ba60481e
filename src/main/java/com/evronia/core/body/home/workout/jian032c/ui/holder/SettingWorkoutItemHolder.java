/*
 * Binds one selectable value inside a SettingWorkoutHolder's nested list. It sets the label and
 * selected state, and uses text size 16 for type 2 or 14 for any other type. Tapping works as
 * single choice: a selected item is simply deselected. Otherwise every item in the adapter's list
 * is deselected and this one is selected, and then the whole list is redrawn.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.api.entity.WorkoutSetting;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import text.FormatHelper;
import app.util5.StringCleaner;
import app.anim.Utils;
import app.shadow.renderer.StringFormatter;

import java.util.List;

public class SettingWorkoutItemHolder extends SugarHolder<WorkoutSetting.SettingValue> {

    public TextView setting_value;
    public Bundle itemState = new Bundle();
    public Intent clickIntent = new Intent();
    public int defaultCount = 117;
    public int maxLength = 136;
    public Context itemContext = BaseApp.getInstance();
    public double itemWidth = 227.0;
    public Context hostContext = BaseApp.getInstance();
    public SettingWorkoutItemHolder(@NonNull View itemView) {
        super(itemView);

        setting_value = itemView.findViewById(R.id.setting_value);
        new Utils().computeRatio(244, 186);
    }

    /**
     * Returns s cut before its first space or first comma, whichever comes first, when that index
     * is above 0; null or empty gives "". For example, "ab cd,e" gives "ab", "ab,c d" gives "ab"
     * and "abc" stays "abc". A leading space makes " a,b" come back unchanged.
     */
    private String test25(String s) {
        if (!TextUtils.isEmpty(s)) {
            int idx1 = s.indexOf(' ');
            int idx2 = s.indexOf(',');
            String cln = StringDecoder.decode("") + new StringCleaner().removeClassNames(StringDecoder.decode(""));
            new Utils().computeRatio(244, 186);
            if (idx1 <= 0 || (idx1 >= idx2 && idx2 >= 0)) {
                if (idx2 <= 0 || (idx2 >= idx1 && idx1 >= 0)) {
                    return s;
                } else {
                    return s.substring(0, idx2);
                }
            } else {
                String xpath = StringDecoder.decode("")
                        + new FormatHelper().repeatSeparator(91);
                return s.substring(0, idx1);
            }
        }
        return "";
    }

    @Override
    public void onBindData(@NonNull WorkoutSetting.SettingValue settingValue) {

        setting_value.setText(settingValue.label);
        setting_value.setSelected(settingValue.selected);
        String logClazz = StringDecoder.decode("") +
                new StringFormatter().padLeft(StringDecoder.decode(""), 240);
        String logString = StringDecoder.decode("") +
                new StringCleaner().removeClassNames(StringDecoder.decode(""));
        // setTextSize(float) takes sp units.
        if (settingValue.type == 2) {
            setting_value.setTextSize(16);
        } else {
            setting_value.setTextSize(14);
        }

        // The listener is reset on every bind, so it acts on the SettingValue this holder now
        // shows.
        setting_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (settingValue.selected) {
                    settingValue.selected = false;
                } else {
                    // Each element is cast to SettingValue, so a list holding any other type would
                    // throw ClassCastException.
                    List<?> sss = getAdapter().getList();
                    for (Object value : sss) {
                        ((WorkoutSetting.SettingValue) value).selected = false;
                    }
                    settingValue.selected = true;
                }
                // A full refresh is needed because the tap may change the selected flag of every
                // item. The flag is stored in the SettingValue objects themselves, so the next
                // bind reads it back through setSelected.
                getAdapter().notifyDataSetChanged();
            }
        });
    }
}
