/*
 * Shows a full-width tips strip pinned to the bottom of the screen, with a switch that animates
 * itself and then closes the screen. onCreate scales the display density so the screen is 360 dp
 * wide, inflates the layout, places the strip, wires the views and starts the first animation
 * cycle. Each cycle drives the switch progress from 0 to 100. The end listener resets the switch
 * and either starts another cycle or, after the third, finishes. onPause writes the saved density
 * back. Tapping the row, or any touch the views do not consume, also finishes.
 */
package com.evronia.core.body.home.workout.jian032c.permission;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.SwitchView;

import text.StringDecoder;
import app.util7.AppUtils;

public class PermissionTipsActivity extends AppCompatActivity {

    // Standard density (device density without any parameter adjustments)
    public float defaultDensity = 0;
    /**
     * Filled by setCustomDensity before it overwrites the metrics, and written back by
     * setDefaultDensity; 0 until onCreate runs.
     */
    public int defaultDensityDpi = 0;
    /**
     * Replaced by a new animator at each cycle in startAnim; stopAnim and finish act on whichever
     * one is current.
     */
    public ValueAnimator mValueAnim = null;
    /**
     * Number of finished switch cycles; the third one closes the activity.
     */
    public int mCount = 0;

    /**
     * Returns the default display's size in pixels, as filled in by Display.getSize.
     */
    private Point getScreenSize()
    {
        WindowManager wm = (WindowManager)getSystemService(StringDecoder.decode(""));
        Display m_display = wm.getDefaultDisplay();
        Point m_size = new Point();
        m_display.getSize(m_size);
        return m_size;
    }

    /**
     * Pins the root view to the bottom as a full-width strip 164 dp tall. The top margin is the
     * screen height minus that height: if 164 dp converts to 492 px on a 2340 px tall screen, the
     * margin is 1848 px. The cast requires the root view's parent to be a FrameLayout.
     */
    private void makeFullScreen()
    {
        View rootView = findViewById(R.id.toast_root_view);
        FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams)rootView.getLayoutParams();
        Point screenSize = getScreenSize();
        rootLayoutParams.width = screenSize.x;
        rootLayoutParams.height = (int)AppUtils.dpToPx(164.0F);
        rootLayoutParams.topMargin = screenSize.y - rootLayoutParams.height;
        rootView.setLayoutParams(rootLayoutParams);
    }

    // Scale density so the screen is 360 dp wide, remembering the original values
    private void setCustomDensity(Activity activity, Application application) {

        DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();

        // Saved first so setDefaultDensity can undo the change in onPause.
        defaultDensity = applicationDisplayMetrics.density;
        defaultDensityDpi = applicationDisplayMetrics.densityDpi;

        // For a 1080 px wide screen the new density is 3.0, so 360 dp spans the full width.
        float targetDensity = applicationDisplayMetrics.widthPixels / 360f;
        // densityDpi is computed from the original density: an original density of 2.75 gives 440.
        int targetDensityDpi = (int) (160 * defaultDensity);

        applicationDisplayMetrics.density = targetDensity;
        applicationDisplayMetrics.densityDpi = targetDensityDpi;

        // Both the application's and this activity's metrics are changed, so dp values resolved
        // through either resources use the new density.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }

    // Set default density parameters to activity and application
    private void setDefaultDensity(Activity activity, Application application) {

        DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
        applicationDisplayMetrics.density = defaultDensity;
        applicationDisplayMetrics.densityDpi = defaultDensityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = defaultDensity;
        activityDisplayMetrics.densityDpi = defaultDensityDpi;

    }

    private void setViews() {
        // Tapping the row closes the tips screen.
        findViewById(R.id.row_local_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionTipsActivity.this.finish();
            }
        });
        SwitchView switchView = (SwitchView)findViewById(R.id.row_local_switchView);
        // The thumb view follows the switch: each position change is applied as its horizontal
        // translation.
        switchView.setSwitchChangeListener(new SwitchView.OnPositionChangeListener() {
            @Override
            public void onPositionChanged(float offset) {
                findViewById(R.id.row_local_thumb).setTranslationX(offset);
            }
        });
    }

    private void startAnim() {
        // One cycle waits 800 ms, then runs the value linearly from 0 to 100 over 800 ms. Three
        // cycles therefore take about 4.8 s before the activity closes.
        mValueAnim = ValueAnimator.ofInt(0, 100);
        mValueAnim.setDuration(800);
        mValueAnim.setStartDelay(800);
        mValueAnim.setInterpolator(new LinearInterpolator());
        mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt yields Integer values, so parsing their text gives back the same int.
                int value = Integer.parseInt(animation.getAnimatedValue().toString());
                ((SwitchView)findViewById(R.id.row_local_switchView)).setProgress(value);
            }
        });
        mValueAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((SwitchView)findViewById(R.id.row_local_switchView)).setProgress(0);
                // Update listeners are dropped from the finished animator before a new one is
                // made, so only the current animator drives the switch.
                stopAnim();
                mCount++;
                // mCount reaches 3 at the end of the third cycle; after the first and second
                // cycles a fresh cycle starts.
                if(mCount >= 3) {
                    PermissionTipsActivity.this.finish();
                }else {
                    startAnim();
                }
            }
        });
        mValueAnim.start();
    }

    /**
     * Acts on mValueAnim, so startAnim must have run first. Removing the update listeners stops
     * the switch from following the animator, and the animator is then paused.
     */
    public void stopAnim() {
        mValueAnim.removeAllUpdateListeners();
        mValueAnim.pause();
    }
    @Override
    public void finish() {
        super.finish();
        // Stopping after super.finish keeps the animator from pushing progress to the switch while
        // the activity goes away.
        stopAnim();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density is changed before setContentView so the layout is inflated with the scaled
        // values.
        setCustomDensity(this, getApplication());
        // Window features have to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_prv);
        // Runs after setContentView because it looks up a view of the inflated layout.
        makeFullScreen();
        setViews();
        startAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts back the saved density whenever the activity leaves the foreground, so the scaled
        // values do not stay in the application's metrics.
        setDefaultDensity( this, getApplication());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity, meaning one no child view consumed, closes it.
        finish();
        return super.onTouchEvent(event);
    }
}
