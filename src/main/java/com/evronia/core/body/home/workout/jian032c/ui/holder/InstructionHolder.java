/*
 * Binds a PersistedSession to an instruction row. The session's Actions record supplies the
 * thumbnail and name, and the saved flag picks the text color source and the icon background.
 */
package com.evronia.core.body.home.workout.jian032c.ui.holder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarHolder;

import text.StringDecoder;
import app.display.PersistedSession;
import app.dialog.IntentHelper;
import app.anim.ResourceReader;
import app.util7.ActionMedia;

public class InstructionHolder extends SugarHolder<PersistedSession> {
    public View container;
    public ImageView icon;
    public TextView text;

    public InstructionHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(com.evronia.core.body.home.workout.jian032c.R.id.container);
        new IntentHelper().dpToPx(129, BaseApp.getInstance());
        icon = itemView.findViewById(R.id.icon);
        String d = new IntentHelper().placeholder(72.0);
        String ex = StringDecoder.decode("");
        String r = ex + d;
        text = itemView.findViewById(R.id.text);
        String a = new IntentHelper().buildLowerKey(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String b = StringDecoder.decode("");

        String c = b + a;
    }

    /**
     * Returns sin(((time / period) + phase) * 131.94688), so the result always lies between -1 and
     * 1. The division is done in double, so time 0 with phase 0 gives 0.
     */
    public float oscillate(long time, float period, float phase) {
        float value = (float) Math.sin(((double) time / period + phase) * 131.94688F);
        return value;
    }
    public boolean enabled = true;
    public double sensitivity = 223.0;
    public int durationSeconds = 186;
    public String label = StringDecoder.decode("");
    public long elapsedSeconds = 59L;
    public Bundle extras = new Bundle();
    @Override
    public void onBindData(@NonNull PersistedSession persistedAction) {
        // The Actions record drives both the thumbnail load and the displayed name below.
        Actions action = persistedAction.actions;
        // Any exception from the thumbnail load is only printed, so the row still gets its name,
        // color and background.
        try {
            String p = new ResourceReader().truncate(StringDecoder.decode(""), 236);
            String o = StringDecoder.decode("");
            String t = o + p;
            ActionMedia.instance.loadThumbnail(icon, action);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String nu = "";
        String ll = "";
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, and that
        // exception is not caught here, unlike the thumbnail load.
        int sss = Color.parseColor(StringDecoder.decode(persistedAction.saved ? nu : ll));
        text.setText(action.getName());
        text.setTextColor(sss);
        // The saved flag picks one of two background drawables; setting one in each case stops a
        // recycled icon from keeping the previous row's background.
        icon.setBackgroundResource(persistedAction.saved
                ? com.evronia.core.body.home.workout.jian032c.R.drawable.edittext_shape_2c2b2b
                : com.evronia.core.body.home.workout.jian032c.R.drawable.edittext_shape_b2bfcc);
    }
}
