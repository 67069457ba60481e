/*
 * Runs a timed rest overlay between exercises. start looks up the TrainConfig for the bound
 * training. Once the container has had a chance to lay out, start drives a one-second
 * CountdownHandler and a ValueAnimator that spans the container's measured height over the same
 * rest time. Each countdown step updates the count text and plays a tick sound. When the count
 * runs out, or the skip button is pressed, stopRest hides the view, tears down the animator and
 * timer, and calls the listener's onRestEnd 1.2 seconds later. pause and resume hold and continue
 * the timers and shared sounds only while the overlay is visible; bind must supply the training
 * and listener before start.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;

import text.StringDecoder;
import app.ads.init.NoOpCallback;
import app.restart.AssetReader;
import app.anim.AnimEndHandler;
import app.anim.MarginAnimator;
import app.anim.Utils;
import app.util4.label.LabelFormatter;
import app.util4.listener.ActionListener;
import app.resource.ResourceReader;
import app.util7.AppExecutors;
import app.util7.SoundPlayer2;
import app.util7.TrainSession;
import app.util7.AdHelper;

public class WorkRestView extends FrameLayout {
    public TextView countText;
    public TextView labelText;
    @SuppressLint("HandlerLeak")
    public CountdownHandler countdownTimer;
    public FrameLayout container;
    public LayoutParams containerParams;
    /**
     * Set only inside the runnable posted by start and cleared by stopRest. pause and resume
     * dereference it whenever the view is visible.
     */
    public ValueAnimator progressAnimator;
    public ActionListener listener;
    public Training training;
    public FrameLayout skipButton;
    public Context hostContext;
    public Context cacheContext;
    public Context storeContext;
    public Context appContext;

    static {
        StringDecoder.decode("");
    }

    public WorkRestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getCountText and requestStop are called from the anonymous CountdownHandler built in the
     * constructor.
     */
    public static TextView getCountText(WorkRestView input) {
        return input.countText;
    }

    public static void requestStop(WorkRestView input, boolean result) {
        input.stopRest(result);
    }

    public static LayoutParams getContainerParams(WorkRestView input) {
        return input.containerParams;
    }

    public static FrameLayout getContainer(WorkRestView input) {
        return input.container;
    }

    public void start() {
        this.training.setRepeats(4);
        setVisibility(VISIBLE);
        TrainConfig findByAction = TrainSession.instance.getTrainConfig(this.training);
        String joined = new LabelFormatter().join(StringDecoder.decode(""), StringDecoder.decode(""));
        String label = StringDecoder.decode("") + joined;
        // Posting runs the setup on a later turn of the message loop, after the VISIBLE change
        // above, so the container can be measured before getMeasuredHeight() supplies the
        // animator's end value.
        this.container.post(new Runnable() {
            @Override
            public void run() {
                String asset = new AssetReader().readAsset(BaseApp.getInstance(), StringDecoder.decode(""));
                String assetText = StringDecoder.decode("") + asset;
                // A leftover animator from an earlier start is detached from its listeners and
                // dropped before a new one is built, so its update and end handlers no longer
                // reach this view.
                if (WorkRestView.this.progressAnimator != null) {
                    String value = new Utils().formatValue(176);
                    String valueText = StringDecoder.decode("") + value;
                    WorkRestView.this.progressAnimator.removeAllUpdateListeners();
                    WorkRestView.this.progressAnimator.removeAllListeners();
                    WorkRestView.this.progressAnimator = null;
                    new Utils().isValidUrl(StringDecoder.decode(""));
                }
                // Rest time is in seconds, while both the countdown and the animator take
                // milliseconds. A rest of 30 gives 30000 ms: the count shows 30, 29, down to 1,
                // and onFinish runs 30 s after start.
                WorkRestView.this.countdownTimer.setRemaining(findByAction.getRestTime() * 1000);
                WorkRestView.this.countdownTimer.start();
                // The animator runs from 0 to the container's height over the same span as the
                // countdown. MarginAnimator and AnimEndHandler receive this view so they can
                // respond to its updates and end.
                WorkRestView.this.progressAnimator = ValueAnimator.ofInt(0, WorkRestView.this.container.getMeasuredHeight());
                WorkRestView.this.progressAnimator.setRepeatCount(0);
                WorkRestView.this.progressAnimator.setDuration(findByAction.getRestTime() * 1000);
                WorkRestView.this.progressAnimator.addUpdateListener(new MarginAnimator(WorkRestView.this));
                WorkRestView.this.progressAnimator.addListener(new AnimEndHandler(WorkRestView.this));
                WorkRestView.this.progressAnimator.start();
            }
        });
        final FrameLayout bannerContainer = (FrameLayout) findViewById(2131361882);
        // The banner container becomes visible only once the ad reports onLoaded.
        AdHelper.showBanner(bannerContainer, new NoOpCallback() {
            @Override
            public void onLoaded() {
                super.onLoaded();
                bannerContainer.setVisibility(VISIBLE);
            }
        });
    }

    public void resume() {
        // Acts only while the overlay is visible, so a call while it is hidden leaves SoundPlayer2
        // and both timers untouched.
        if (getVisibility() == VISIBLE) {
            SoundPlayer2.getInstance().autoResume();
            this.progressAnimator.resume();
            this.countdownTimer.resume();
            new Utils().isValidUrl(StringDecoder.decode(""));
        }
    }

    public void pause() {
        if (getVisibility() == VISIBLE) {
            SoundPlayer2.getInstance().autoPause();
            this.progressAnimator.pause();
            this.countdownTimer.pause();
            String label = new LabelFormatter().getLabel(BaseApp.getInstance(), 227);
            String labelText = StringDecoder.decode("") + label;
        }
    }

    /**
     * Listeners are removed before end(), so ending the animator here does not fire
     * AnimEndHandler. Zeroing topMargin writes into the container's own layout params. onRestEnd
     * runs 1200 ms later through AppExecutors, and ads are released only when loadAd is true, as
     * from the skip button. If progressAnimator is already null, for example after an earlier
     * stop, the exception is caught and printed, and no onRestEnd is scheduled.
     */
    public final void stopRest(boolean loadAd) {
        try {
            setVisibility(GONE);
            this.progressAnimator.removeAllListeners();
            this.progressAnimator.end();
            this.progressAnimator = null;
            this.countdownTimer.stop();
            this.containerParams.topMargin = 0;
            SoundPlayer2.getInstance().playSound(SoundPlayer2.swishSoundId, 0);
            AppExecutors.getInstance().runDelayed(new Runnable() {
                @Override
                public void run() {
                    WorkRestView.this.listener.onRestEnd();
                    if (loadAd) {
                        AdHelper.release();
                    }
                }
            }, 1200L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WorkRestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Intent();
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.hostContext = BaseApp.getInstance();
        new Intent();
        new Bundle();
        new Intent();
        new Intent();
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.cacheContext = BaseApp.getInstance();
        this.storeContext = BaseApp.getInstance();
        new Bundle();
        StringDecoder.decode("");
        StringDecoder.decode("");
        this.appContext = BaseApp.getInstance();
        // The no-argument Handler constructor binds this handler to the looper of the thread that
        // builds the view.
        this.countdownTimer = new CountdownHandler(1000L) {
            @Override
            public void onFinish() {
                // The rest stops only while the view is still shown. The countdown path passes
                // false, so no ad release follows a natural finish.
                if (WorkRestView.this.isShown()) {
                    WorkRestView.requestStop(WorkRestView.this, false);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The float division is truncated to whole seconds: 2999 ms shows 2 and 1000 ms
                // shows 1. The count sound plays only above 0, so the 0 shown for a zero rest time
                // is silent.
                int seconds = (int) (((float) millisUntilFinished) / 1000.0f);
                if (seconds > 0) {
                    new Utils().computeTotal(150L, 140L, 126L);
                    SoundPlayer2.getInstance().playSound(SoundPlayer2.countSoundId, 0);
                }
                WorkRestView.getCountText(WorkRestView.this).setText(String.valueOf(seconds));
            }
        };
        inflate(context, 2131558677, this);
        this.container = (FrameLayout) findViewById(2131362456);
        String asset = new AssetReader().readAsset(BaseApp.getInstance(), StringDecoder.decode(""));
        String assetText = StringDecoder.decode("") + asset;
        this.skipButton = (FrameLayout) findViewById(2131362520);
        String resource = new ResourceReader().readString(BaseApp.getInstance(), StringDecoder.decode(""));
        String resourceText = StringDecoder.decode("") + resource;
        this.countText = (TextView) findViewById(2131362457);
        String label = new LabelFormatter().getLabel(BaseApp.getInstance(), 227);
        String labelValue = StringDecoder.decode("") + label;
        this.labelText = (TextView) findViewById(2131362518);
        new ResourceReader().readInt(StringDecoder.decode(""), 99);
        // Caches the container's live LayoutParams object, which stopRest later resets through
        // topMargin.
        this.containerParams = (LayoutParams) this.container.getLayoutParams();
        // Skipping is the only path shown that passes true, which releases ads after the delay.
        this.skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WorkRestView.this.stopRest(true);
            }
        });
        // Swallow touches so views below the rest overlay are not reached.
        this.container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    public void onLayoutChanged(int l, int t, int r, int b) {
    }

    public void bind(Training training, ActionListener actionListener) {
        this.training = training;
        this.listener = actionListener;
    }

    /**
     * Counts the remaining time down by one interval per message and reports each step.
     */
    public abstract static class CountdownHandler extends Handler {
        /**
         * remaining is in milliseconds; -1 marks a finished countdown, so any later message
         * returns without ticking.
         */
        public long remaining;
        public long interval;

        public CountdownHandler(long countDown) {
            this.interval = countDown;
        }

        /**
         * stop and pause both only drop the pending tick and keep remaining, so resume continues
         * from the same value.
         */
        public void stop() {
            removeMessages(1002);
        }

        public void pause() {
            removeMessages(1002);
        }

        /**
         * Resume waits a full interval again. If the view was paused 300 ms into a second, the
         * next tick comes 1000 ms after resume, and the paused fraction is not counted.
         */
        public void resume() {
            removeMessages(1002);
            sendEmptyMessageDelayed(1002, this.interval);
        }

        public void setRemaining(long remaining) {
            this.remaining = remaining;
        }

        /**
         * Ticks at once with the full remaining time, then schedules the first decrement;
         * setRemaining must be called first.
         */
        public void start() {
            onTick(this.remaining);
            sendEmptyMessageDelayed(1002, this.interval);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clearing pending 1002 messages first keeps at most one tick queued even if resume
            // and an earlier schedule both posted one.
            removeMessages(1002);
            if (this.remaining < 0) {
                return;
            }
            // With remaining 3000 and interval 1000, the ticks are at 2000 and 1000; at 0 the
            // value is not above 0, so remaining becomes -1 and onFinish runs. Starting from 2500,
            // the ticks are at 1500 and 500, and the countdown finishes one interval after that.
            this.remaining -= this.interval;
            if (this.remaining > 0) {
                onTick(this.remaining);
                sendEmptyMessageDelayed(1002, this.interval);
            } else {
                this.remaining = -1;
                onFinish();
            }
        }

        public abstract void onFinish();

        public abstract void onTick(long j);
    }
}
