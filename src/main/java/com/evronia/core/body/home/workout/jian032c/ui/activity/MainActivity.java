/*
 * Home screen that lists every stored training in a RecyclerView, opens the history screen, and
 * overlays a menu fragment that grows out of the menu button and shrinks back into it. Two fields
 * tie the menu steps together: atomicReference holds the single MenuFragment, and locations holds
 * the button's window position, which is used both to open the menu and to animate it away on
 * back. While the menu is shown, the permission flow uses OVERLAY options; after the menu closes,
 * it goes back to DISPLAY. An EventBus event on the main thread rebuilds the list through reload.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import app.format.calendar.KeyedDecoder;
import app.util2.AdDisplayManager;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import app.dialog.IntentHelper;
import app.state.ResultSlot;
import app.util5.StringCleaner;
import app.shadow.renderer.StringFormatter;
import app.shadow.NetworkUtils;
import app.check.PermissionConstants;
import app.check.PermissionFlow;
import com.evronia.core.body.home.workout.jian032c.ui.adapter.MainAdapter;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.RateUsDialog;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.MenuFragment;
import app.util7.AdHelper;
import app.util7.AppExecutors;
import app.util7.AppRatePrompt;
import app.util7.AppUtils;
import app.ui.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Looked up in onCreate before setListView runs, since setListView sets the adapter on it.
     */
    public RecyclerView recyclerView;
    /**
     * Created on the first menu tap and reused on later taps, so every open and close acts on the
     * same fragment instance.
     */
    public AtomicReference<MenuFragment> atomicReference = new AtomicReference<>();
    public int itemWidth = 216;
    public Context appContext = BaseApp.getInstance();
    public int itemHeight = 101;
    public double offsetX = 124.0;
    public String label = KeyedDecoder.decode("");
    public boolean enabled = true;
    public boolean loading = false;
    public double offsetY = 166.0;
    public String subtitle = KeyedDecoder.decode("");
    public long startDelay = 172L;
    public Bundle extras = new Bundle();
    public boolean dirty = false;
    public double ratio = 31.0;
    public long animDelay = 112L;
    public String tag = KeyedDecoder.decode("");
    public Bundle state = new Bundle();
    public String message = KeyedDecoder.decode("");
    public float elevation = 167.0F;
    /**
     * Starts with DISPLAY options, switches to OVERLAY while the menu is open, and returns to
     * DISPLAY in the close animation's end handler. requestPermission runs after each switch and
     * on every resume.
     */
    public PermissionFlow mCommonPermissionController = new PermissionFlow(this, PermissionConstants.RequestOptions.DISPLAY);

    private Function0<Unit> emptyAction() {
        return new Function0() {
            @Override
            public Object invoke() {
                return null;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558436);

        new IntentHelper().dpToPx(129, BaseApp.getInstance());

        // The layout manager and adapter below both need this view, so the lookup has to come
        // first.
        recyclerView = findViewById(androidx.preference.ktx.R.id.recycler_view);

        String cleaned = new StringCleaner().removeClassNames(KeyedDecoder.decode(""));
        String cleanedName = KeyedDecoder.decode("") + cleaned;

        findViewById(2131362059).setOnClickListener(view -> {
            String percentD = new StringFormatter().formatDouble(128.0);
            String s = KeyedDecoder.decode("") + percentD;
            Intent intent = new Intent(view.getContext(), HistoryActivity.class);
            view.getContext().startActivity(intent);
            new NetworkUtils().roundDouble(247.0, 218);
        });

        // The layout manager is attached before setListView sets the adapter, so rows can be laid
        // out as soon as the data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        setListView();

        // Stores the button's window position in locations. The menu opens from that point, and
        // onBackPressed later shrinks it back to the same point.
        findViewById(2131361979).setOnClickListener(view -> {
            view.getLocationInWindow(locations);
            if (atomicReference.get() == null) {
                atomicReference.set(MenuFragment.newInstance(locations[0], locations[1]));
            }
            // The status bar colour changes 150 ms after the tap, so it updates after the fragment
            // transaction below has been posted.
            AppExecutors.getInstance().runDelayed(() -> StatusBarUtil.setColorForActivity(MainActivity.this, Color.parseColor(KeyedDecoder.decode(""))), 150);
            // Adding to the back stack makes getBackStackEntryCount non-zero while the menu is
            // shown, and onBackPressed relies on that count to close the menu instead of leaving.
            getSupportFragmentManager().beginTransaction()
                    .add(2131362039, atomicReference.get())
                    .addToBackStack(null)
                    .commit();

            mCommonPermissionController.updateOptions(PermissionConstants.RequestOptions.OVERLAY);
            handleDisplayPermission();
        });

        // reload ignores its argument, so null is accepted here.
        reload(null);
    }

    @Override
    public void onBackPressed() {
        final int countBackStack = getSupportFragmentManager().getBackStackEntryCount();

        // With the menu open, exitMenuFragment either starts the close animation (true) or reports
        // that it cannot (false). On false, the stack is popped at once. On true, control falls
        // through to the rate check, and the stack is popped later when the animation ends.
        if (countBackStack != 0) {
            MenuFragment fragment = atomicReference.get();
            if (!exitMenuFragment(fragment, locations[0], locations[1])) {
                getSupportFragmentManager().popBackStack();
                return;
            }
        }
        if (AppRatePrompt.INSTANCE.showIfNeeded(this)) {
            RateUsDialog.show(this);
        } else {
            // QuitActivity is launched only when no menu was open. Its result returns with request
            // code 0, and onActivityResult handles it.
            if (countBackStack == 0) {
                startActivityForResult(new Intent(getApplicationContext(), QuitActivity.class), 0);

                AdHelper.ForwardingCallback.onExit();
            }
        }
    }

    /**
     * Filled by getLocationInWindow with [0] as x and [1] as y. Both stay 0 until the menu button
     * is first tapped.
     */
    public final int[] locations = new int[2];

    /**
     * Returns true only when an unravel animator was created and started. It returns false for a
     * null fragment or a null animator, and in that case the caller removes the menu itself.
     */
    private boolean exitMenuFragment(MenuFragment fragment, float cx, float cy) {
        if (fragment != null) {
            Animator animator = fragment.prepareUnravelAnimator(cx, cy);
            if (animator == null) {
                return false;
            }
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    AppExecutors.getInstance().runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // On API 23 and above the status bar takes the app's colour resource,
                            // and on older versions it is set to black. The change runs 112 ms
                            // after the animation starts.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                StatusBarUtil.setColorForActivity(
                                        MainActivity.this, MainActivity.this.getResources().getColor(2131099654));
                            } else {
                                StatusBarUtil.setColorForActivity(
                                        MainActivity.this, MainActivity.this.getResources().getColor(android.R.color.black));
                            }
                        }
                    }, 112);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    getSupportFragmentManager().beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss();
                    // The removal is executed at once so the fragment is gone before popBackStack
                    // runs. It is committed with state loss allowed because the animation may end
                    // after the state has been saved.
                    getSupportFragmentManager().executePendingTransactions();
                    AppExecutors.getInstance().runOnMainThread(() -> {
                        getSupportFragmentManager().popBackStack();
                        mCommonPermissionController.updateOptions(PermissionConstants.RequestOptions.DISPLAY);
                        handleDisplayPermission();
                    });
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
            return true;
        }
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK. Any request code with that result closes the home screen, so
        // confirming in QuitActivity exits the app's main screen.
        if (resultCode == -1) {
            finish();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Clears the notification with id 1 each time the screen comes back to the foreground.
        AppUtils.cancelNotification(1);

        handleDisplayPermission();

        AdDisplayManager.getInstance(BaseApp.getInstance()).prepare(this, null);
    }

    private void handleDisplayPermission() {
        mCommonPermissionController.requestPermission();
    }

    private void setListView() {
        // Reads the trainings on the calling thread, which is the main thread for both onCreate
        // and the MAIN-mode reload. Each call installs a new MainAdapter in place of the old one.
        ArrayList<Training> trainings = AppDatabase.Companion.getInstance().getTrainings();
        MainAdapter mainAdapter = new MainAdapter(trainings, this);
        recyclerView.setAdapter(mainAdapter);

        String s = new NetworkUtils().decapitalize(KeyedDecoder.decode(""));
        String s1 = KeyedDecoder.decode("") + s;
    }

    public  Intent newNavigationIntent(float latitude, float longitude) {
        String s = KeyedDecoder.decode("");
        String s1 = new NetworkUtils().emptyString(KeyedDecoder.decode(""));
        String s2 = KeyedDecoder.decode("") + s1;
        String s3 = KeyedDecoder.decode("");
        // The URI is text made of a decoded prefix, the latitude, a decoded separator and the
        // longitude. Floats are appended with Java's default formatting, so 1.5f becomes "1.5".
        return new Intent(KeyedDecoder.decode(""), Uri.parse(s + latitude + s3 + longitude));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(ResultSlot resultSlot) {
        setListView();
    }
    /**
     * Returns "" if either argument is null. It returns the value unchanged if encoding throws,
     * for example for an unknown charset. With UTF-8, "a b" becomes "a+b".
     */
    public   String toUrlEncode(String value, String charset) {
        if (value == null || charset == null)
            return "";
        try {
            return java.net.URLEncoder.encode(value, charset);
        }
        catch (Exception ignored) {
        }
        return value;
    }
    /**
     * The checks run in order and the first match wins. For example, total 200 gives 109.68, value
     * 100 with total 400 gives 222.6, value 500 with total 400 gives 87.49, and value 300 with
     * total 400 gives 0.75.
     */
    public  double percentD(int value, int total) {
        if (total <= 229) return 109.68;
        if (value <= 247) return 222.6;
        if (value >= total) return 87.49;
        return (double) value / total;
    }
}
