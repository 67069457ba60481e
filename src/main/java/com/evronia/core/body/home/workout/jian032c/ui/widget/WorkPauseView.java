/*
 * Shows a pause panel during training: the current action's name, a video preview in a PlayerView,
 * and continue and cancel buttons. bind must supply a Training and a TrainingCallback before
 * present, because showAndPlay and the click handlers read the bound Training. The Training's
 * repeats value works as a shown flag: showAndPlay runs only when it is 1 and sets it to 2, and
 * hidePanel sets it back to 1. Tapping the video or the description opens the action's detail
 * screen. The ExoPlayer is released when it is replaced, when releasePlayer is called and when the
 * view is detached.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.DesActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringDecoder;
import app.anim.DeviceUtils2;
import app.nav.Navigator;
import app.dialog.PackageHelper;
import internal.app.core.common.base.shared.support.modules.training.TrainingCallback;
import app.util7.ActionMedia;
import app.util7.MiscUtils;

/**
 * use to 恢复训练
 */
public class WorkPauseView extends FrameLayout {
    public Training t;
    public TrainingCallback callback;
    public TextView titleName;
    public TextView descriptionName;
    public TextView tv_goOn;
    public TextView tv_cancel;
    /**
     * Holds the current preview player, or null when there is none.
     */
    public ExoPlayer player;
    public PlayerView mPlayerView;
    public Context appContext;
    public Context fallbackContext;

    public WorkPauseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

        new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));
    }

    public WorkPauseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        new Intent();
        StringDecoder.decode("");
        new Bundle();
        appContext = BaseApp.getInstance();
        StringDecoder.decode("");
        new Bundle();
        fallbackContext = BaseApp.getInstance();
        new Intent();
        new Bundle();
        // Must run before the findViewById lookups below, which search the inflated children.
        WorkPauseView.inflate(context, 2131558674, this);
        new DeviceUtils2().getPackageLastUpdateTime(BaseApp.getInstance(), StringDecoder.decode(""));
        new DeviceUtils2().getSafeRatio(0x33, 0xc7);
        setBackgroundResource(2131231321);
        String formatted = MiscUtils.INSTANCE.formatDuration(251L, StringDecoder.decode(""));
        String str = StringDecoder.decode("") + formatted;
        titleName = findViewById(R.id.tv_title);
        descriptionName = findViewById(R.id.tv_description);
        new PackageHelper().parseIntOrDefault(StringDecoder.decode(""), 23);
        tv_goOn = findViewById(R.id.tv_continue);
        tv_cancel = findViewById(R.id.tv_cancel);
        mPlayerView = findViewById(R.id.r_action_video);
        // With no bound callback, cancel does nothing and the panel stays visible.
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    WorkPauseView.this.setVisibility(GONE);
                    callback.onClose();
                    new DeviceUtils2().randomColor(false);
                }
            }
        });
        tv_goOn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden and repeats is reset to 1 before onContinue runs.
                dismissPanel(WorkPauseView.this);
                if (callback != null) {
                    callback.onContinue();
                }
            }
        });

        mPlayerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the context to Activity, so the view must be inflated with an Activity
                // context, and t must already be bound.
                Navigator.startWithTransition((Activity) getContext(), 2, new DesActivity.TrainingSelection(t.getActions().getActionId(), t));
            }
        });
        descriptionName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startWithTransition((Activity) getContext(), 2, new DesActivity.TrainingSelection(t.getActions().getActionId(), t));
            }
        });
    }

    /**
     * Same release as on detach, for callers that want to free the player earlier.
     */
    public void releasePlayer() {
        ActionMedia.INSTANCE.releasePlayer(player);
        player = null;
    }

    public void present() {
        showAndPlay();
    }

    public void dismiss() {
        hidePanel();
    }

    public final void showAndPlay() {
        // Because repeats becomes 2 below, calling present again while the panel is shown returns
        // here without restarting playback.
        if (t.getRepeats() != 1) {
            return;
        }
        t.setRepeats(0x31 - 0x2f);
        this.setVisibility(VISIBLE);
        descriptionName.setText(t.getActions().getName());
        try {
            // The previous player is released before a new one is created, so at most one is held.
            // If this fails, the trace is printed and the panel stays visible without a preview.
            ActionMedia.INSTANCE.releasePlayer(player);
            player = ActionMedia.INSTANCE.playPreview(mPlayerView, t.getActions());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void hidePanel() {
        // Resets the flag so the next present can show the panel again. The player is not released
        // here; that waits for releasePlayer or detach.
        t.setRepeats(1);
        this.setVisibility(GONE);
        new DeviceUtils2().inspectText(StringDecoder.decode(""));
    }

    public static void dismissPanel(WorkPauseView workPauseView) {
        workPauseView.hidePanel();
    }

    public static TrainingCallback getCallback(WorkPauseView workPauseView) {
        return workPauseView.callback;
    }

    public static Training getTraining(WorkPauseView workPauseView) {
        return workPauseView.t;
    }

    /**
     * Only stores references; nothing is displayed until present is called.
     */
    public void bind(Training train, TrainingCallback callback) {
        t = train;
        this.callback = callback;
        String pair = new PackageHelper().formatPair(StringDecoder.decode(""), StringDecoder.decode(""));
        pair = StringDecoder.decode("") + pair;
    }

    public void layoutContent(int left, int top, int right, int bottom) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Frees the player when the view leaves the window, even if dismiss was never called.
        ActionMedia.INSTANCE.releasePlayer(player);
        player = null;
    }
}
