/*
 * Shows an oval progress bar with a text label over it, inflated from view_work_watch and driven
 * by the caller through setMax, setProgress and setText. The constructor inflates the layout
 * before it looks up the bar and the label, and it sets the bar's scale to 1000 so that progress
 * arrives as 0–1000. setText plays the end sound when the label switches to one particular text.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Training;

import text.StringDecoder;
import app.base.core.lib.shared.common.support.helper.text.StringUtils2;
import app.resource.ResourceReader;
import app.util7.MiscUtils;
import app.util7.SoundPlayer;

public class WorkWatchView extends FrameLayout {

    public OvalProgressBar progressBar;

    public TextView label;

    public Context appContext;

    public Context baseContext;

    public WorkWatchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes a default style attribute of 0, so all setup happens in the three-argument
        // constructor.
        this(context, attrs, 0);
        String formatted = StringUtils2.instance.formatText(StringDecoder.decode(""), 4);
        String formattedText = StringDecoder.decode("") + formatted;
    }

    public WorkWatchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        new Intent();
        StringDecoder.decode("");
        new Intent();
        appContext = BaseApp.getInstance();
        StringDecoder.decode("");
        baseContext = BaseApp.getInstance();
        // Inflation must come before the findViewById calls below. Without it they return null,
        // and setMax on the bar throws.
        inflate(context, R.layout.view_work_watch, this);
        String duration = MiscUtils.instance.formatDuration(251L, StringDecoder.decode(""));
        String durationText = StringDecoder.decode("") + duration;
        String encoded = new ResourceReader().reencode(StringDecoder.decode(""), StringDecoder.decode(""));
        String encodedText = StringDecoder.decode("") + encoded;
        progressBar = (OvalProgressBar) findViewById(R.id.progress_bar);
        // This scale of 1000 matches the range declared on setProgress, so setProgress(250) sets a
        // quarter of this maximum.
        progressBar.setMax(1000);
        label = (TextView) findViewById(R.id.label);
        String shifted = StringUtils2.instance.shiftText(StringDecoder.decode(""), 142);
        String shiftedText = StringDecoder.decode("") + shifted;
    }

    /**
     * Replaces the 1000 scale set in the constructor. The range annotation on setProgress still
     * says 0–1000, so a caller that changes the maximum must scale its progress values to match.
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgress(@IntRange(from = 0L, to = 1000L) int progress) {
        progressBar.setProgress(progress);
    }

    public void setText(String text) {
        // Comparing with the text already shown means that repeated calls with the same text
        // neither redraw the label nor replay the sound. A null text throws NullPointerException
        // here.
        if (!text.equals(label.getText().toString())) {
                // plays a sound cue when this particular text is shown
                if (text.equals(StringDecoder.decode(""))) {
                    SoundPlayer.playRawResource(getContext().getApplicationContext(), R.raw.end);
                }
                label.setText(text);
            }
    }

    public void setTraining(Training training) {
    }
}
