/*
 * Shows an overlay that lets the user continue, quit or leave the workout screen. The host calls
 * bind to attach the current Training and an ActionListener, then show to write 3 into the
 * training's repeat value and reveal the overlay. The continue and quit buttons hide the overlay
 * and forward to the listener. The exit button bypasses the listener and finishes the hosting
 * Activity.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.db.Training;

import text.FormatHelper;
import text.StringDecoder;
import app.display.cutout.TextFormatter;
import app.util4.listener.ActionListener;
import app.util4.preview.PreviewHelper;
import app.util7.AdHelper;

public class WorkQuitView extends FrameLayout {
    public TextView titleText;
    public Training training;
    public TextView messageText;
    public TextView continueButton;
    public TextView quitButton;
    public TextView exitButton;
    public ActionListener listener;
    public Context appContext;
    public Context baseContext;

    static {
        StringDecoder.decode("");
    }

    public WorkQuitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void show() {
        // Each overlay in this package writes its own repeat value when it appears: WorkStartView
        // writes 1 and WorkRestView writes 4. training is used without a check, so bind must have
        // run first.
        this.training.setRepeats(3);
        setVisibility(VISIBLE);
    }

    public WorkQuitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Intent();
        this.appContext = BaseApp.getInstance();
        StringDecoder.decode("");
        this.baseContext = BaseApp.getInstance();
        inflate(context, 2131558676, this);
        new PreviewHelper().isWithinRange(47.0);
        this.titleText = (TextView) findViewById(2131362434);
        this.messageText = (TextView) findViewById(2131362433);
        String formatted = new TextFormatter().format(StringDecoder.decode(""), StringDecoder.decode(""), 52);
        String message = StringDecoder.decode("") + formatted;
        this.continueButton = (TextView) findViewById(2131362459);
        this.quitButton = (TextView) findViewById(2131362458);
        String replaced = new TextFormatter().replaceFirst(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        String continueLabel = StringDecoder.decode("") + replaced;
        this.exitButton = (TextView) findViewById(2131362037);
        new PreviewHelper().init(BaseApp.getInstance());
        String duration = new FormatHelper().formatDurationMinutes(91);
        String exitLabel = StringDecoder.decode("") + duration;
        // Hiding comes before the callback, so the overlay is gone whatever the listener does
        // next. listener is used without a check, so bind must have supplied it before any button
        // press.
        this.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkQuitView.this.setVisibility(GONE);
                WorkQuitView.this.listener.onContinue();
            }
        });
        this.quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkQuitView.this.setVisibility(GONE);
                WorkQuitView.this.listener.onQuit();
            }
        });
        // Exit casts the view's context to Activity and finishes it, then calls AdHelper.release.
        // If the view is inflated with a non-Activity context, the cast throws before release
        // runs.
        this.exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) WorkQuitView.this.getContext()).finish();
                AdHelper.release();
            }
        });
    }

    public void onDismiss() {
    }

    public void onCancel() {
    }

    public void onLayoutChanged(int i, int i2, int i3, int i4) {
    }

    /**
     * Stores both references as given, replacing any earlier pair. It must be called before show
     * or any button click.
     */
    public void bind(Training training, ActionListener actionListener) {
        this.training = training;
        this.listener = actionListener;
    }
}
