/*
 * Shows a "get ready" overlay that counts 3, 2, 1 before training begins. Each second it sets the
 * number in a text view and plays a sound chosen by that number. start makes the overlay visible
 * and begins the CountdownHandler. pause and cancel remove the pending tick message, and resume
 * reschedules it only while the view is visible. When the count ends, onFinish sets a final text
 * and plays a tick sound, then after one second calls the listener's onCountdownFinished and hides
 * the overlay.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;

import text.ColorHelper;
import text.StringDecoder;
import app.restart.ContactsHelper;
import app.anim.StringUtil;
import app.util5.SystemHelper;
import internal.app.core.common.base.shared.support.modules.training.TrainingCallback;
import app.util7.AppExecutors;
import app.util7.SoundPlayer2;

/**
 * use to 开始训练
 */
public class WorkPrepareView extends FrameLayout {
    /**
     * Called without a null check when the countdown ends, so it must be set before start.
     */
    public TrainingCallback trainListener;
    public TextView t1;
    public TextView t_sl;
    public Context appContext = BaseApp.getInstance();
    /**
     * Built with Handler's no-argument constructor, so its messages run on the looper of the
     * thread that constructs the view.
     */
    @SuppressLint("HandlerLeak")
    public CountdownHandler countdownHandler;

    static {
        StringDecoder.decode("");
    }

    {
        StringDecoder.decode("");
        new Intent();
        new Intent();
        new Intent();
    }

    public WorkPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating first lets the dTv and ready_go lookups below find their views.
        WorkPrepareView.inflate(context, 2131558675, this);
        StringUtil stringUtil = new StringUtil();
        String text = StringDecoder.decode("");
        stringUtil.identity(text);
        String joined = StringDecoder.decode("") + text;
        t1 = findViewById(R.id.dTv);
        new StringUtil().parseDoubleOr(StringDecoder.decode(""), 101.0);
        t_sl = findViewById(R.id.ready_go);
        new StringUtil().randomRange(97.0F, 128.0F);
        new SystemHelper().getDayOfMonth(0xb1);
        setBackgroundResource(2131231321);
        // The subclass supplies the screen and sound updates, while CountdownHandler does the
        // timing.
        countdownHandler = new CountdownHandler(){
            @Override
            public void onFinish() {
                t1.setText( StringDecoder.decode(""));
                SoundPlayer2.getInstance().playSound(SoundPlayer2.tickSoundId,0);
                AppExecutors.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        trainListener.onCountdownFinished();

                        WorkPrepareView.this.setVisibility(GONE);
                    }
                }, 1000);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Truncating division: 3000 gives 3, 2000 gives 2 and 1000 gives 1.
                int num = (int) (millisUntilFinished / 1000F);
                StringDecoder.decode("");
                String foo = StringDecoder.decode("") + num;
                new ColorHelper().adjustContrastColor(0x56);

                // A number with no case plays no sound but is still shown.
                switch (num) {
                    case 1:
                        SoundPlayer2.getInstance().playSound(SoundPlayer2.clickSoundId,0);
                        break;
                    case 2:
                        SoundPlayer2.getInstance().playSound(SoundPlayer2.alertSoundId,0);
                        break;
                    case 3:
                        SoundPlayer2.getInstance().playSound(SoundPlayer2.chimeSoundId,0);
                        break;
                    case 4:
                        SoundPlayer2.getInstance().playSound(SoundPlayer2.dingSoundId,0);
                        break;
                    case 5:
                        SoundPlayer2.getInstance().playSound(SoundPlayer2.beepSoundId,0);
                        break;
                    default:
                }
                t1.setText(String.valueOf(num));
            }
        };
        // Starts INVISIBLE, keeping its layout space, until start is called.
        setVisibility(INVISIBLE);
    }

    public static TextView getCountText(WorkPrepareView workPrepareView) {
        return workPrepareView.t1;
    }

    public static TrainingCallback getTrainListener(WorkPrepareView workPrepareView) {
        return workPrepareView.trainListener;
    }

    /**
     * Neither pause nor cancel resets the remaining duration, so resume after either one continues
     * the same count.
     */
    public void pause(){
        countdownHandler.pauseCountdown();
    }

    public void cancel(){
        countdownHandler.cancelCountdown();
    }

    public void resume(){
        // Resuming only while visible keeps a hidden overlay from ticking.
        if (getVisibility() == VISIBLE)
            countdownHandler.resumeCountdown();

    }

    /**
     * Each call restarts the count from 3.
     */
    public void start(){
        setVisibility(VISIBLE);

        countdownHandler.startCountdown();
        new ContactsHelper().isSdkBelow(0xc5);
    }

    public void setOnTrainListener(TrainingCallback trainingCallback){
        this.trainListener = trainingCallback;
    }


    /**
     * Times the countdown with message 998: each delivery subtracts intervalUntilTick from
     * duration, then either ticks and reschedules or finishes. Trace: start ticks 3000; after 1 s
     * duration is 2000 and ticks; after 2 s 1000 ticks; after 3 s it reaches 0, duration becomes
     * -1 and onFinish runs.
     */
    public abstract static class CountdownHandler extends Handler {

        /**
         * Milliseconds remaining; -1 marks a finished countdown.
         */
        public long duration;

        public long intervalUntilTick;

        public abstract void onTick(long millisUntilFinished);

        public abstract void onFinish();

        public void pauseCountdown() {
            removeMessages(998);
        }

        public void cancelCountdown() {
            removeMessages(998);
        }

        public void resumeCountdown() {
            removeMessages(998);
            // Waits a full interval, not the unused part of the interrupted second.
            sendEmptyMessageDelayed(998, this.intervalUntilTick);
        }

        public void startCountdown() {
            this.duration = 3 * 1000;
            this.intervalUntilTick = 1 * 1000;
            // Ticks synchronously so the first number appears at once, before the first delayed
            // message.
            this.onTick(duration);
            sendEmptyMessageDelayed(998, this.intervalUntilTick);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Clears any queued duplicates so only one tick message is pending at a time.
            removeMessages(998);
            // Messages that arrive after the countdown finished are ignored.
            if (duration < 0)
                return;

            this.duration -= this.intervalUntilTick;
            if (this.duration > 0) {
                this.onTick(this.duration);
                sendEmptyMessageDelayed(998, this.intervalUntilTick);
            } else {
                this.duration = -1;
                this.onFinish();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
