/*
 * Shows the wait screen, records the launch time and logs an event when created, then waits for a
 * tap on the iv_click view. On a tap, a pending callback taken from InterstitialManager is run if
 * one exists, and the screen stays open with a flag set so that its next onResume closes the whole
 * task. With no pending callback, EyeReadyActivity opens and this screen finishes. An event is
 * logged in both cases.
 */
package com.evronia.core.body.home.workout.jian032c.lib.reminder.eye;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.WaitImageView;

import app.activity.BaseActivity2;
import app.ads.init.AdsInitializer;
import app.prefs.UsageTracker;
import app.util3.EventSender;
import ads.display.InterstitialManager;
import text.StringDecoder;

public class EyeTryReminderActivity extends BaseActivity2 {

    /**
     * Set only in the tap callback after the pending callback has run, and read in onResume; it
     * starts false, so the first resume after creation keeps the screen.
     */
    public boolean readyToDismiss = false;

    public final void setupCallback() {
        WaitImageView clickView = (WaitImageView) findViewById(R.id.iv_click);
        clickView.setEventCallback(new WaitImageView.ClickCallback() {
            @Override
            public void call() {
                InterstitialManager.Callback2 broadcast = InterstitialManager.takePendingBroadcast();
                if (broadcast != null) {
                    broadcast.run();
                    readyToDismiss = true;
                } else {
                    EyeReadyActivity.launch(EyeTryReminderActivity.this);
                    finish();
                }
                EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_eye);
        setupCallback();
        UsageTracker.getInstance(AdsInitializer.getAppContext()).logLaunchTime();
        EventSender.logEvent(AdsInitializer.getAppContext(), StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (readyToDismiss) {
            // finishAndRemoveTask also removes the task from the recent apps list, not only this
            // activity.
            finishAndRemoveTask();
        }
    }
}
