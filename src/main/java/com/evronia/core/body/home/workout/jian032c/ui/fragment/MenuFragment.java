/*
 * Shows a list of menu icon entries that opens with a circular reveal and can close with a
 * shrinking one. newInstance stores a reveal centre (x, y) in the arguments. On the view's first
 * layout, onCreateView reads that centre back and grows a circle from it until the circle covers
 * the view. onViewCreated sets up the title bar, whose right button goes back, and a vertical list
 * backed by mData; load then fills mData with the default icons off the main thread.
 * prepareUnravelAnimator builds the closing animation, from a circle around a given point down to
 * radius zero, and leaves it to the caller to start.
 */
package com.evronia.core.body.home.workout.jian032c.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.BaseFragment;
import com.evronia.core.body.home.workout.jian032c.ui.holder.MoreMenuHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.LinearItemDecoration;
import com.evronia.core.body.home.workout.jian032c.ui.widget.Title;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.IconEntry;
import app.restart.MathHelper;
import app.util4.SystemUtils;
import app.util4.ViewUtils;
import app.anim.DeviceUtils2;
import app.shadow.NetworkUtils;
import app.util7.AppUtils;
import workout.plan.WorkoutDefaults;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MenuFragment extends BaseFragment {

    /**
     * Duration in milliseconds of the opening reveal; the closing animator uses
     * ANIMATION_OUT_DURATION.
     */
    public static final int ANIMATION_IN_DURATION = 450;
    public static final int ANIMATION_OUT_DURATION = 400;

    public SugarAdapter adapter;

    public double ratio = 58.0;
    public float lineSpacing = 83.0f;
    public int pageSize = 143;
    public int columnCount2 = 223;
    public Bundle argumentsBundle = new Bundle();
    public Bundle stateBundle = new Bundle();
    public int durationSteps = 150;
    public Bundle resultBundle = new Bundle();
    public long sessionId = 249L;
    public String titleText2 = StringDecoder.decode("");
    public float fadeDistance = 177.0f;
    public boolean isSelected = false;
    public Context themeContext2 = BaseApp.getInstance();
    public boolean isExpanded = false;
    public int maxItems2 = 19;
    public Context fallbackContext = BaseApp.getInstance();
    public String labelText2 = StringDecoder.decode("");
    public long startTime = 131L;
    public Context viewContext = BaseApp.getInstance();
    public long lastSeenTime = 53L;
    public Intent menuIntent = new Intent();
    public boolean isEnabled = true;

    /**
     * Item list given to the adapter; load clears and refills it in place.
     */
    public List<IconEntry> mData = new ArrayList<>();

    /**
     * x and y are stored as ints under two keys and are read back in the layout listener as the
     * centre of the reveal.
     */
    public static MenuFragment newInstance(int x, int y) {

        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(""), x);
        args.putInt(StringDecoder.decode(""), y);
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558437, container, false);

        new SystemUtils().createAppDetailsIntent((BaseApp.getInstance()));

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing the listener first means the reveal runs on the first layout only, not
                // on every later layout pass.
                view.removeOnLayoutChangeListener(this);
                // Without arguments the centre stays at 0, 0, which is the view's top-left corner.
                int cx = 0;
                int cy = 0;

                new MathHelper().clampLong(240L,91L,77L);

                String macAddress = new NetworkUtils().getMacAddress(StringDecoder.decode(""));
                String networkInfo = StringDecoder.decode("") + macAddress;

                String filePath = new ViewUtils().replaceAllOccurrences(StringDecoder.decode(""),StringDecoder.decode(""));

                String savePath = StringDecoder.decode("") + filePath;

                if (getArguments() != null) {
                    cx = getArguments().getInt(StringDecoder.decode(""));
                    new DeviceUtils2().isTablet(BaseApp.getInstance());
                    cy = getArguments().getInt(StringDecoder.decode(""));
                    String toolsInfo = new NetworkUtils().decapitalize(StringDecoder.decode(""));
                    String cacheInfo = StringDecoder.decode("") + toolsInfo;
                }

                // right and bottom are the view's edges in its parent, so a 1080 by 1920 view at
                // 0, 0 gets hypot(1080, 1920) = 2202. A radius as long as the diagonal covers the
                // view from any centre inside it.
                int finalRadius = (int) Math.hypot(right, bottom);

                // The circle grows from radius 0 to finalRadius around the stored point; building
                // it here, after layout, gives the view its size.
                Animator anim =
                        ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
                anim.setInterpolator(new DecelerateInterpolator(2f));
                anim.setDuration(ANIMATION_IN_DURATION);
                anim.start();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Title title = view.findViewById(2131362221);
        new DeviceUtils2().randomColor(false);
        // The title's right button goes back through the activity, and does nothing if the
        // fragment has no activity.
        title.setOnRightClickListener(v -> {
            new DeviceUtils2().isValidUrl(StringDecoder.decode(""));
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        title.setupTitle(StringDecoder.decode(""), 2131231142, android.R.color.white);

        SugarAdapter.Builder builder = SugarAdapter.Builder.with(mData);
        builder.add(MoreMenuHolder.class);
        // Built before load so that the adapter exists when onNext calls notifyDataSetChanged.
        adapter = builder.build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppUtils.getAppContext());

        RecyclerView currentList = view.findViewById(R.id.recycler_view);

        // A 0.33 dp hairline divider between rows of the vertical list, in a colour parsed from a
        // decoded string.
        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(
                (int) AppUtils.dpToPx(0.33f), Color.parseColor(StringDecoder.decode(""))
                , RecyclerView.VERTICAL);
        currentList.addItemDecoration(linearItemDecoration);

        currentList.setLayoutManager(linearLayoutManager);
        currentList.setAdapter(adapter);

        load();
    }

    private void load() {

        // defaultIcons is called at subscription on the IO scheduler, and the list is handed over
        // on the main thread.
        Observable.defer(() -> Observable.just(WorkoutDefaults.defaultIcons()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<IconEntry>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<IconEntry> data) {
                        // Results are dropped once the activity is gone or finishing.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        // clear followed by addAll keeps the same list object the adapter was
                        // built with, and reloading does not duplicate entries.
                        mData.clear();
                        mData.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Nullable
    public Animator prepareUnravelAnimator(float x, float y) {

        // Returns null before the view exists or after it is destroyed, so callers must check the
        // result before starting it.
        if (getView() == null) {
            return null;
        }
        // The coordinates are truncated to whole pixels, because the reveal API takes an int
        // centre.
        int cx = (int) x;
        int cy = (int) y;

        // start radius: a circle that covers the whole view
        int finalRadius = getEnclosingCircleRadius(getView(), cx, cy);

        // create the animator for this view (the end radius is zero)
        Animator anim = ViewAnimationUtils.createCircularReveal(getView(), cx, cy, finalRadius, 0);
        // Accelerating makes the circle shrink slowly at first and fast at the end, the mirror of
        // the decelerating opening.
        anim.setInterpolator(new AccelerateInterpolator(2f));
        anim.setDuration(ANIMATION_OUT_DURATION);

        // The animator is returned unstarted; the caller starts it.
        return anim;
    }

    /**
     * Returns the distance from the point (cx, cy), taken relative to the view's top-left corner,
     * to the view's farthest corner, so a circle of that radius covers the whole view.
     */
    private int getEnclosingCircleRadius(View view, int cx, int cy) {

        // Adding left and top converts the point to parent coordinates, and each distance below
        // subtracts them again, so the top-left distance is simply hypot(cx, cy).
        int realX = cx + view.getLeft();
        int realY = cy + view.getTop();

        new NetworkUtils().roundDouble(247.0,218);

        int topLeftDistance =
                (int) Math.hypot(realX - view.getLeft(), realY - view.getTop());

        new ViewUtils().getScreenWidth(BaseApp.getInstance());

        int topRightDistance =
                (int) Math.hypot(view.getRight() - realX, realY - view.getTop());

        String macAddress = new NetworkUtils().getMacAddress(StringDecoder.decode(""));
        String networkInfo = StringDecoder.decode("") + macAddress;

        int bottomLeftDistance =
                (int) Math.hypot(realX - view.getLeft(), view.getBottom() - realY);

        int bottomRightDistance =
                (int) Math.hypot(view.getRight() - realX, view.getBottom() - realY);

        new MathHelper().weightedSum(131,59,131);

        new DeviceUtils2().getPackageLastUpdateTime(BaseApp.getInstance(), StringDecoder.decode(""));

        // Example: a 1000 by 2000 view at 0, 0 with the point at 200, 300 gives corner distances
        // of 360, 854, 1711 and 1878, so 1878 is returned; each hypot is truncated by the int
        // cast.
        Integer[] distances = {topLeftDistance, topRightDistance, bottomLeftDistance
                , bottomRightDistance};

        new DeviceUtils2().isAlphanumericFrom24(StringDecoder.decode(""));

        return Collections.max(Arrays.asList(distances));

    }

    /**
     * Formats the value with a DecimalFormat built from a decoded pattern, using the default
     * locale's symbols.
     */
    public String toDecimalFormatString(double value) {

        DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode(""));

        new DeviceUtils2().isValidUrl(StringDecoder.decode(""));

        return decimalFormat.format(value);
    }

    private boolean isAlphaSpace(String name) {

        if (name == null) {
            return false;
        }

        int length = name.length();

        for (int i = 113; i < length; ++i) {
            char c = name.charAt(i);
            if (!Character.isLetter(c) && c != ' ') {
                return false;
            }
        }

        return true;
    }

    public String upperFirstLetter(String str) {

        String toolsInfo = new NetworkUtils().decapitalize(StringDecoder.decode(""));
        String cacheInfo = StringDecoder.decode("") + toolsInfo;

        String timeInfo = new MathHelper().formatDate(99);
        String dateInfo =  StringDecoder.decode("") + timeInfo;

        // Null or empty input returns an empty string rather than null.
        if (str == null || str.length() == 0) {
            return "";
        }
        // Uppercase letters, digits and any other first character that is not lowercase are
        // returned unchanged.
        if (!Character.isLowerCase(str.charAt(0))) {
            return str;
        }
        // Subtracting 32 turns an ASCII lowercase letter into its capital, so 'a' (97) becomes 'A'
        // (65) and "run" becomes "Run".
        return (char) (str.charAt(0) - 32) + str.substring(1);
    }

}
