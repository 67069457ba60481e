/*
 * Drives the exercise phase of a workout. bind attaches the training, the listener and the
 * TrainConfig found by the training's action; loadTraining builds one list item per action and
 * shows the current one. For each step, refresh highlights and scrolls to the current item,
 * updates the counters and swaps the video preview. It also builds a linear ValueAnimator that
 * counts the step's duration down on the WorkWatchView; start2 starts it, plus a looping sound
 * when the config's sound flag is on. When the animator ends, a bell plays and the action is
 * recorded through TrainSession. advance then either hands the next step to the listener and
 * refresh, or saves the training and opens FinishTrainingActivity.
 */
package com.evronia.core.body.home.workout.jian032c.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainConfig;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.activity.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.holder.ProjectTrainingHolder;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.PersistedSession;
import app.util4.listener.ActionListener;
import app.util7.ActionMedia;
import app.util7.AppExecutors;
import app.util7.AppUtils;
import app.util7.SoundPlayer2;
import app.util7.TrainSession;
import app.util7.AdHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkStartView extends FrameLayout {

    /**
     * Looping sound loaded from a raw resource and prepared asynchronously in the constructor.
     * release frees it, and it must not be used afterwards.
     */
    public final MediaPlayer soundPlayer;
    @Nullable
    public ValueAnimator progressAnimator;
    public ExoPlayer player;
    public PlayerView playerView;
    public View headerView;
    /**
     * The adapter built in the constructor wraps this same list, so changes made by loadTraining
     * appear after refresh calls notifyDataSetChanged. Index training.getTotal() is the current
     * step.
     */
    public List<Object> items = new ArrayList<>();
    public Training training;
    public LinearLayoutManager layoutManager;
    public SugarAdapter adapter;
    /**
     * Looked up in bind. refresh, start2, resumePlayback and advance read it without a null check,
     * so bind must run first.
     */
    public TrainConfig config;
    public ProgressBar progressBar;
    public TextView counterText;
    public TextView setsText;
    public TextView titleText;
    public View startButton;
    public RecyclerView recyclerView;
    public WorkWatchView watchView;
    public ActionListener listener;
    public ImageView toggleButton;

    static {
        StringDecoder.decode("");
    }

    public WorkStartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * These static helpers take the view as an argument and forward to its members. The anonymous
     * listeners in the constructor and in refresh call them.
     */
    public static void pausePlaybackFrom(WorkStartView view) {
        view.pausePlayback();
    }

    public static ActionListener getListener(WorkStartView view) {
        return view.listener;
    }

    public static TrainConfig getConfig(WorkStartView view) {
        return view.config;
    }

    public static MediaPlayer getSoundPlayer(WorkStartView view) {
        return view.soundPlayer;
    }

    public static ValueAnimator getProgressAnimator(WorkStartView view) {
        return view.progressAnimator;
    }

    public static ImageView getToggleButton(WorkStartView view) {
        return view.toggleButton;
    }

    public static WorkWatchView getWatchView(WorkStartView view) {
        return view.watchView;
    }

    public static Training getTraining(WorkStartView view) {
        return view.training;
    }

    public static void completeCurrentFrom(WorkStartView view) {
        view.completeCurrent();
    }

    public final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rebuilds the list with one PersistedSession per action, marking only the first as saved. It
     * then resets the training, shows the current step, and starts its timer and sound. The
     * progress bar maximum is set last, after refresh has already set its progress.
     */
    public void loadTraining() {
        this.training.setRepeats(1);
        this.items.clear();
        List<Actions> actions = TrainSession.instance.getActions(this.training);
        for (int i1 = 0; i1 < actions.size(); i1++) {
            PersistedSession projectWrapper = new PersistedSession(actions.get(i1), this.training);
            projectWrapper.saved = i1 == 0;
            this.items.add(projectWrapper);
        }
        this.watchView.setTraining(this.training);
        // The reset runs before refresh, which reads training.getTotal() to choose the item to
        // highlight.
        this.training.reset();
        refresh();
        this.start2();
        this.progressBar.setMax(this.items.size());
    }

    /**
     * Frees the sound player and hands the ExoPlayer back to ActionMedia. Clearing player means
     * the next refresh releases null instead of the old instance.
     */
    public void release() {
        this.soundPlayer.release();
        ActionMedia.instance.releasePlayer(this.player);
        this.player = null;
    }

    public void pause2() {
        this.pausePlayback();
    }

    public void resume() {
        this.resumePlayback();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * If MediaPlayer.pause throws IllegalStateException, the exception is printed and the
     * remaining steps are skipped, including pausing the animator.
     */
    public final void pausePlayback() {
        try {
            this.soundPlayer.pause();
            SoundPlayer2.getInstance().autoPause();
            if (this.progressAnimator != null) {
                this.progressAnimator.pause();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passing -1 selects the end-of-step branch of advance.
     */
    public final void completeCurrent() {
        this.advance(-1);
    }

    /**
     * The sound is paused first, with its IllegalStateException ignored, and then the current
     * item's highlight is cleared. A negative index ends the step. If isFinished() returns false,
     * the training is saved through AppDatabase and the callback opens FinishTrainingActivity. If
     * it returns true, the listener is notified and refresh shows the item at the new getTotal().
     * A non-negative index does the same only when isActiveAt(index) holds. Any other exception,
     * such as getTotal() past the end of items, is swallowed.
     */
    public void advance(int index) {
        try {
            this.soundPlayer.pause();
        } catch (IllegalStateException e) {
        }
        try {
            ((PersistedSession) this.items.get(this.training.getTotal())).saved = false;
            if (index < 0) {
                if (!this.training.isFinished()) {
                    AppDatabase.Companion.getInstance().updateTrainingData(this.training, () -> {
                        // The callback casts the view's context to Activity and finishes it after
                        // launching the finish screen, so the view must be hosted by an Activity.
                        Activity activity = (Activity) this.getContext();
                        activity.startActivity(new Intent(activity, FinishTrainingActivity.class));
                        activity.finish();
                    });
                } else {
                    this.watchView.setText(String.valueOf(this.config.getDuration()));
                    this.listener.onStepDone();
                    this.refresh();
                }
            } else if (this.training.isActiveAt(index)) {
                this.watchView.setText(String.valueOf(this.config.getDuration()));
                this.watchView.setText(String.valueOf(this.config.getDuration()));
                this.listener.onStepDone();
                this.refresh();
            }
        } catch (Exception e2) {
        }
    }

    /**
     * The sound restarts only when the config's sound flag is on. An IllegalStateException is
     * printed and skips the animator resume.
     */
    public final void resumePlayback() {
        try {
            if (this.config.getSound()) {
                this.soundPlayer.start();
            }
            this.training.setRepeats(1);
            if (this.config.getSound()) {
                this.soundPlayer.start();
            }
            SoundPlayer2.getInstance().autoResume();
            if (this.progressAnimator != null) {
                this.progressAnimator.resume();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the top value is used: the header height becomes top plus AppUtils.dpToPx(64). For
     * example, a top of 72 with 64 dp converting to 128 px gives 200.
     */
    public void adjustHeight(int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
        layoutParams.height = top + (int) AppUtils.dpToPx(64.0f);
        headerView.setLayoutParams(layoutParams);
    }

    /**
     * The config is fetched by the training's action name each time bind runs. A lookup that
     * returns null leaves later reads of config to throw.
     */
    public void bind(Training training, ActionListener listener) {
        this.training = training;
        this.listener = listener;
        this.config = AppDatabase.Companion.getInstance().trainConfigDao().findByName(this.training.getAction());
    }

    /**
     * refresh only builds the animator; start2 is what starts it, along with the looping sound
     * when enabled.
     */
    public void start2() {
        this.training.setRepeats(1);
        ValueAnimator animator = this.progressAnimator;
        if (animator != null) {
            animator.start();
        }
        if (config.getSound()) {
            soundPlayer.start();
        }
    }

    /**
     * Treats training.getTotal() as the 0-based current index. That item is highlighted, scrolled
     * to 16 dp from the list's start, and shown 1-based on the progress bar and counter.
     */
    public final void refresh() {
        ((PersistedSession) this.items.get(this.training.getTotal())).saved = true;
        this.setVisibility(VISIBLE);
        this.adapter.notifyDataSetChanged();
        int px = (int) AppUtils.dpToPx(16.0f);
        this.layoutManager.scrollToPositionWithOffset(this.training.getTotal(), px);
        this.watchView.setText(String.valueOf(this.config.getDuration()));
        // Duration is in seconds, while the watch maximum and the animator range are in
        // milliseconds. A duration of 30 gives a range of 0 to 30000.
        long duration = this.config.getDuration() * 1000;
        int i = (int) duration;
        this.watchView.setMax(i);
        this.watchView.setProgress(0);
        // The old animator is only detached and dropped, so its end listener can no longer
        // complete a step that has already moved on.
        if (this.progressAnimator != null) {
            this.progressAnimator.removeAllUpdateListeners();
            this.progressAnimator.removeAllListeners();
            this.progressAnimator = null;
        }
        this.progressAnimator = ValueAnimator.ofInt(0, i);
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.setRepeatCount(0);
        this.progressAnimator.setDuration(duration);
        this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int intValue = (Integer) animation.getAnimatedValue();
                getWatchView(WorkStartView.this).setProgress(intValue);
                // Integer division makes the text count down in whole seconds. With duration 30
                // and an animated value of 12500, seconds is 12 and the text shows 18.
                int seconds = intValue / 1000;
                getWatchView(WorkStartView.this).setText(String.valueOf(getConfig(WorkStartView.this).getDuration() - seconds));
            }
        });

        this.progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                SoundPlayer2.getInstance().playSound(SoundPlayer2.bellSoundId, 0);
                // After the bell, 500 ms pass before the action is recorded through TrainSession
                // and completeCurrent ends the step.
                AppExecutors.getInstance().runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TrainSession.instance.recordAction(getTraining(WorkStartView.this).getActions(), getTraining(WorkStartView.this));
                        completeCurrentFrom(WorkStartView.this);
                    }
                }, 500L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // i2 is the 1-based step number. With getTotal() at 0 and 5 items, the progress bar is at
        // 1 and the counter format receives 1 and 5.
        int i2 = this.training.getTotal() + 1;
        this.progressBar.setProgress(i2);
        // The sets text is shown only when the config loops more than once, with the done count
        // and the loop count as format arguments.
        if (this.config.getLoop() > 1) {
            this.setsText.setVisibility(VISIBLE);
            int loop = this.config.getLoop();
            int done = this.training.getDone();
            this.setsText.setText(this.getContext().getString(2131820857, Integer.valueOf(done), Integer.valueOf(loop)));
        } else {
            this.setsText.setVisibility(GONE);
        }
        this.counterText.setText(this.getContext().getString(2131820856, Integer.valueOf(i2), Integer.valueOf(this.items.size())));
        this.titleText.setText(Objects.requireNonNull(this.training.getActions()).getName());
        // The preview player of the previous step is released before a new one starts for the
        // current action.
        ActionMedia.instance.releasePlayer(this.player);
        this.player = ActionMedia.instance.playPreview(this.playerView, this.training.getActions());
    }

    public WorkStartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, 2131558678, this);
        this.headerView = findViewById(2131362427);
        playerView = (PlayerView) findViewById(2131362211);
        this.progressBar = (ProgressBar) findViewById(2131362623);
        this.counterText = (TextView) findViewById(2131362628);
        this.setsText = (TextView) findViewById(2131362619);
        this.titleText = (TextView) findViewById(2131362620);
        this.toggleButton = (ImageView) findViewById(2131362626);
        this.watchView = (WorkWatchView) findViewById(2131362629);
        this.startButton = findViewById(2131362618);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        SugarAdapter.Builder builder = SugarAdapter.Builder.with(this.items);
        builder.add(ProjectTrainingHolder.class);
        this.adapter = builder.build();
        // The video height is 270/360 of the screen width; for example, a 1080 px wide screen
        // gives 810 px.
        int screenWidth = this.getScreenWidth(this.getContext()) * 270 / 360;
        this.playerView.getLayoutParams().height = screenWidth;
        this.layoutManager = new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addItemDecoration(new FooterDecoration(AppUtils.dpToPx(8.0f), 0, AppUtils.dpToPx(8.0f), AppUtils.dpToPx(8.0f)));
        this.startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pausePlaybackFrom(WorkStartView.this);
                // The listener is null-checked only here. Playback is paused before onStart is
                // called.
                if (getListener(WorkStartView.this) != null) {
                    getListener(WorkStartView.this).onStart();
                }
                AdHelper.release();
            }
        });

        this.toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flipped sound flag is saved through the DAO at once. Turning sound on
                // resumes SoundPlayer2 and restarts the looping player, ignoring start failures;
                // turning it off pauses both. The toggle icon changes to match.
                getConfig(WorkStartView.this).setSound(!getConfig(WorkStartView.this).getSound());
                AppDatabase.Companion.getInstance().trainConfigDao().update(getConfig(WorkStartView.this));
                if (getConfig(WorkStartView.this).getSound()) {
                    SoundPlayer2.getInstance().autoResume();
                    try {
                        getSoundPlayer(WorkStartView.this).start();
                    } catch (Exception e) {
                    }

                    int animatedValue = getProgressAnimator(WorkStartView.this) == null ? 0 : (Integer) getProgressAnimator(WorkStartView.this).getAnimatedValue();
                    StringDecoder.decode("");
                    String valueText = StringDecoder.decode("") + animatedValue;
                    getToggleButton(WorkStartView.this).setImageResource(2131231208);
                } else {
                    getSoundPlayer(WorkStartView.this).pause();
                    SoundPlayer2.getInstance().autoPause();
                    getToggleButton(WorkStartView.this).setImageResource(2131231207);
                }
            }
        });

        this.soundPlayer = new MediaPlayer();
        try {
            this.soundPlayer.reset();
            AssetFileDescriptor afd = getResources().openRawResourceFd(2131755021);
            this.soundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            AudioManager audioManager = (AudioManager) AppUtils.getAppContext().getSystemService(StringDecoder.decode(""));
            // The volume is the music stream level divided by 10, applied to both channels; a
            // level of 7 gives 0.7.
            float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / 10.0f;
            this.soundPlayer.setVolume(streamVolume, streamVolume);
            this.soundPlayer.setScreenOnWhilePlaying(true);
            // Looping keeps the sound going for the whole step. prepareAsync returns at once while
            // preparation continues in the background. An IOException is printed and leaves the
            // player without a data source.
            this.soundPlayer.setLooping(true);
            this.soundPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
