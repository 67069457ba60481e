/*
 * Shows a menu screen whose items come from WorkoutDefaults.defaultIcons(), drawn one per row by
 * MoreMenuHolder in a RecyclerView. onCreate builds the title bar, the divider and the adapter
 * over mData, then calls load(). load() reads the icons on an io thread and swaps them into mData
 * on the main thread. The screen opens through a ViewRevealAnimator set up from the launch intent.
 * Back presses and the title bar's right button close it through that animator.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.holder.MoreMenuHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.LinearItemDecoration;
import com.evronia.core.body.home.workout.jian032c.ui.widget.Title;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.FormatHelper;
import text.StringDecoder;
import workout.plan.WorkoutDefaults;
import app.display.IconEntry;
import app.util4.MiscUtils;
import app.anim.ViewRevealAnimator;
import app.ui.statusbar.NumberUtils;
import app.ui.statusbar.StatusBarUtil;
import app.util7.AppInfoUtils;
import app.util7.AppUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends BaseActivity {

    /**
     * Created in onCreate over the decor view. While it is non-null, back presses close the screen
     * through it instead of the default finish.
     */
    public ViewRevealAnimator circularReveal;
    public boolean isEnabled=true;
    public Intent intent = new Intent();
    public Context appContext = BaseApp.getInstance();
    public boolean isProcessing = false;
    public SugarAdapter adapter;
    public float baseHeight = 164;
    public float maxHeight = 221;
    public Bundle bundle = new Bundle();
    public boolean isDirty = false;
    public double ratio = 235;
    public float textSize = 96;
    public int spacing = 144;
    public Intent launchIntent = new Intent();
    /**
     * The adapter is built over this same list object, so load() refills it in place and then
     * notifies the adapter. Assigning a new list here would leave the adapter showing the old one.
     */
    public List<IconEntry> mData = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // Null only before onCreate has built the animator; in that case the normal back handling
        // runs.
        if (circularReveal != null) {
            circularReveal.finishWithReveal(this);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passing 0 for both animations turns off the system enter transition, so only the reveal
        // animation set up below is seen.
        overridePendingTransition(0,0);


        String k0 = StringDecoder.decode("");
        new MiscUtils().asIs(k0);
        String k1 = StringDecoder.decode("");
        final String dayKey = k1+k0;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        NumberUtils.INSTANCE.hasPermission(BaseApp.getInstance(),StringDecoder.decode(""));
        StatusBarUtil.setColorForActivity(this,getResources().getColor(R.color.grey));

        String k2 = AppInfoUtils.instance.spaces(142);
        String k3 = StringDecoder.decode("");
        String key = k3+k2;
        AppInfoUtils.instance.getTargetSdkVersion(BaseApp.getInstance(), StringDecoder.decode(""));


        circularReveal = new ViewRevealAnimator(getWindow().getDecorView());
        // The animator takes its settings from the intent that started this activity.
        circularReveal.readIntent(getIntent());



        String v0 = new FormatHelper().emptyValue(StringDecoder.decode(""));
        String v00 = StringDecoder.decode("");
        String v8s = v00 + v0;


        String d0 = AppInfoUtils.instance.translateChars(StringDecoder.decode(""));
        String d00 = StringDecoder.decode("");
        final String isDay = d00+d0;

        final Title mTitleBar = findViewById(2131362221);

        // The right button calls onBackPressed(), so it takes the same reveal-close path as the
        // system back key.
        mTitleBar.setOnRightClickListener(v -> {

            String means2 = NumberUtils.INSTANCE.buildKey(119L);
            String days2Month = StringDecoder.decode("");
            String month2Means = days2Month + means2;

            onBackPressed();
        });
        mTitleBar.setupTitle(StringDecoder.decode(""),R.drawable.ic_back, android.R.color.white);
        // Builds a SugarAdapter bound to mData, with MoreMenuHolder rendering each IconEntry.
        SugarAdapter.Builder sb = SugarAdapter.Builder.with(mData);
        sb.add(MoreMenuHolder.class);
        adapter = sb.build();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getAppContext());

        RecyclerView recyclerView = findViewById(R.id.recycler_view);

        // The 0.5 dp divider is converted to pixels and cut to an int, e.g. at density 3.0 that is
        // 1.5 px, which becomes 1.
        recyclerView.addItemDecoration(new LinearItemDecoration((int) AppUtils.dpToPx(0.5f),
                Color.parseColor(StringDecoder.decode("")), RecyclerView.VERTICAL));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Runs last, because onNext calls adapter.notifyDataSetChanged() and needs the adapter
        // already built.
        load();
    }

    private void load(){

        // defer() delays defaultIcons() until subscription, so it runs on the io scheduler rather
        // than on the main thread while the chain is built.
        Observable.defer(() -> Observable.just(
                WorkoutDefaults.defaultIcons()
        )).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<IconEntry>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<IconEntry> trainingCategories) {
                // Drops the result when the activity is already closing, so a finishing screen's
                // list is not rebound.
                if (isFinishing()) return;
                mData.clear();
                mData.addAll(trainingCategories);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, and the list stays empty.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Splits an int into four bytes, lowest byte first, with decoded separator strings between
     * them. For example 0x0100A8C0 gives 192, 168, 0 and 1. The & 0xFF masks strip sign extension
     * from the shifts, so negative inputs still give values from 0 to 255.
     */
    public String intToIp(int i) {
        return "" + (i & 0xFF) +StringDecoder.decode("") +
                ((i >> 8) & 0xFF) +StringDecoder.decode("") +
                ((i >> 16) & 0xFF) +StringDecoder.decode("") +
                (i >> 24 & 0xFF);


    }

}
