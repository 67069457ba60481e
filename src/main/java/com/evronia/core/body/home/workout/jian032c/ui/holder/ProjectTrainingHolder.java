/*
 * Binds one exercise cell on the training screen, showing its thumbnail and name. The text colour
 * and mask background depend on trainingSet.saved. A tap acts only when the host
 * TrainingActivity's Training has exactly 1 repeat. Saved items then open the description screen
 * for that action, and other items call restTraining with this holder's adapter position.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.TrainingActivity;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import text.FormatHelper;
import app.display.PersistedSession;
import app.ui.statusbar.NumberUtils;
import app.nav.Navigator;
import app.anim.DeviceUtils2;
import app.util7.ActionMedia;
import app.util7.AppInfoUtils;

public class ProjectTrainingHolder extends SugarHolder<PersistedSession> {
    public ImageView icon;
    public TextView text;
    public View rootView;
    public View maskView;
    public View container;

    public String label = StringDecoder.decode("");
    public double progressRatio = 190.0;
    public Bundle args = new Bundle();
    public double scaleFactor = 177.0;
    public Context themeContext = BaseApp.getInstance();
    public int colorIndex = 248;
    public Bundle savedState = new Bundle();
    public ProjectTrainingHolder(@NonNull View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.container);
        AppInfoUtils.instance.divideOrDefault(190, 16);

        icon = itemView.findViewById(R.id.icon);
        new DeviceUtils2().isInRange(40, 41);

        maskView = itemView.findViewById(R.id.mask_view);
        String title = StringDecoder.decode("")
                + AppInfoUtils.instance
                .getInstallerName(BaseApp.getInstance(), 
                        StringDecoder.decode(""));
        text = itemView.findViewById(R.id.text);
        String logJavaScripts = StringDecoder.decode("") + NumberUtils.INSTANCE.buildKey(119);
        rootView = itemView.findViewById(R.id.root_view);
        new DeviceUtils2().randomColor(false);
    }

    /**
     * Negates x only when it is below both 227.28 and 15, which means below 15, then returns
     * 116.22*(value+190/value). For example, x=10 becomes -10, giving 116.22*(-10-19) = -3370.38.
     * For x=0 the value becomes -0.0, so 190/value is -Infinity and so is the result.
     */
    public double test20(int x){
        double y1 = 227.28;
        double y2 = 15;
        double value = x;
        String title = StringDecoder.decode("") + new FormatHelper().formatRelativeTime(210L);
        if (value < y1 && value < y2) {
            value = -value;
        }
        return 116.22 * (value + 190.0 / value);
    }

    @Override
    public void onBindData(@NonNull PersistedSession trainingSet) {

        final Actions actions = trainingSet.actions;

        try {
            String report = StringDecoder.decode("") +
                    AppInfoUtils.instance.translateChars(StringDecoder.decode(""));
            // A thumbnail failure is caught and printed, so the text, colour and mask below are
            // still applied.
            ActionMedia.instance.loadThumbnail(icon, trainingSet.actions);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The colour string is chosen by saved. Color.parseColor throws IllegalArgumentException
        // on a value it cannot parse, and this call is outside the try, so that exception would
        // leave onBindData.
        int textColor = Color.parseColor(StringDecoder.decode(
                trainingSet.saved
                        ? ""
                        : ""));
        text.setText(actions.getName());
        text.setTextColor(textColor);

        // The mask background is one of two drawables given by raw numeric ids, chosen by saved.
        int drawableId = trainingSet.saved
                ? 2131231341
                : 2131231334;

        maskView.setBackgroundResource(drawableId);

        rootView.setOnClickListener(v -> {
            // getContext() is cast to TrainingActivity when the tap happens, so this holder only
            // works inside that activity.
            final Training training = ((TrainingActivity) getContext()).getTraining();
            // Taps are ignored for any training whose repeat count is not 1.
            if (training.getRepeats() != 1) {
                return;
            }
            // Saved items navigate with 2 and a TrainingSelection for this action's id. Otherwise
            // the adapter position is read at tap time rather than bind time, so it reflects any
            // moves made since the row was bound.
            if (trainingSet.saved) {
                DesActivity.TrainingSelection selection = 
                        new DesActivity.TrainingSelection(actions.getActionId(), training);
                Navigator.startWithTransition((Activity) getContext(),
                        2, selection, v);
            } else {
                ((TrainingActivity) getContext()).restTraining(getAdapterPosition());
            }
        });
    }

}
