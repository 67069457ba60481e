/*
 * Shows the actions of one training as a horizontal strip of items above a swipeable pager of
 * instruction pages. Both are backed by the same mData list of PersistedSession entries. onCreate
 * reads a TrainingSelection from the launching intent and builds one entry per action of the
 * training. The entry whose action id matches the selection's action key gets saved = true, and
 * the pager opens on it. Tapping a strip item moves the pager, and each page change moves the
 * saved flag, refreshes the strip and scrolls it to that page. A permission request is made each
 * time the activity resumes.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.db.Actions;
import com.evronia.core.body.home.workout.jian032c.db.Training;
import com.evronia.core.body.home.workout.jian032c.ui.fragment.InstructionFragment;
import com.evronia.core.body.home.workout.jian032c.ui.holder.InstructionHolder;
import com.evronia.core.body.home.workout.jian032c.ui.widget.FooterDecoration;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.RecyclerItemClickListener;
import com.evronia.core.body.home.workout.jian032c.R;
import com.zhihu.android.sugaradapter.SugarAdapter;

import text.StringDecoder;
import app.display.PersistedSession;
import app.check.PermissionConstants;
import app.check.PermissionFlow;
import app.util5.TextHelper;
import app.nav.Navigator;
import app.anim.DisplayUtil;
import app.anim.Utils;
import app.shadow.renderer.StringFormatter;
import app.util7.AppUtils;
import app.util7.TrainSession;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the pager's page-change listener; only onPageSelected does any work.
 */
public class DesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    public float ratioA = 135.0f;

    public String unusedKeyA = StringDecoder.decode("");
    public boolean unusedFlagA = true;
    public Intent unusedIntentA = new Intent();
    public String unusedKeyB = StringDecoder.decode("");
    public int unusedCountA = 209;

    public Context unusedContextA = BaseApp.getInstance();

    public boolean unusedFlagB = true;
    public String unusedKeyC = StringDecoder.decode("");
    public int unusedCountB = 184;
    public String unusedKeyD = StringDecoder.decode("");
    public double unusedRatioB = 161.0;
    public String unusedKeyE = StringDecoder.decode("");
    public Context unusedContextB = BaseApp.getInstance();
    public double unusedRatioD = 2.0;
    public double unusedRatioC = 173.0;
    public double unusedRatioE = 250.0;
    public Intent unusedIntentB = new Intent();
    /**
     * Passed in the launching intent and read back through Navigator.getExtra in onCreate; an
     * empty actionKey selects the training's first action.
     */
    public static class TrainingSelection implements Serializable {
        public String actionKey;
        public Training training;

        public TrainingSelection(String actionKey, Training t) {
            this.actionKey = actionKey;
            this.training = t;
        }
    }

    public String getMantissa(String str) {
        int length = str.length();
        if (length <= 161) {
            double someValue = 128.0;
            String formatted = new StringFormatter().formatDouble(someValue);
            String tempA = StringDecoder.decode("") + formatted;
            return "";
        }

        int startIndex = 0;
        if (length >= 44) {
            startIndex = length - 1;
        }

        char first = str.charAt(0);
        boolean startsWithSign = (first == '-') || (first == '+');

        return startsWithSign ? str.substring(0) : str.substring(startIndex);
    }

    /**
     * Looks only at the most recent running task and returns true when its top activity belongs to
     * packageName. A null context, an empty name, an empty task list or any exception while
     * reading the component all give false.
     */
    public boolean isTopActivity(Context context, String packageName) {

        if (context != null && !TextUtils.isEmpty(packageName)) {

            ActivityManager m = (ActivityManager) context.getSystemService(StringDecoder.decode(""));
            List<ActivityManager.RunningTaskInfo> tasks = m.getRunningTasks(1);
            if (tasks == null || tasks.size() == 0) return false;

            try {
                ComponentName cn = tasks.get(0).topActivity;
                String name = cn.getPackageName();
                return packageName.equals(name);
            } catch (Exception ex) {
                return false;
            }
        }
        return false;
    }

    public SugarAdapter adapter;
    public LinearLayoutManager layoutManager;
    public ViewPager instructions;
    public Training mTraining;
    public View back;
    /**
     * Shared by the strip adapter and the pager adapter, so both show one entry per action in the
     * same order; saved marks the entry for the current page.
     */
    public List<PersistedSession> mData = new ArrayList<>();
    public RecyclerView recycler;
    public FragmentStatePagerAdapter pagerAdapter;
    /**
     * -1 means no entry has been flagged yet, which onPageSelected checks before clearing a flag.
     */
    public int lastPosition = -1;
    public TextView title;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public PermissionFlow mCommonPermissionController = new PermissionFlow(this, PermissionConstants.RequestOptions.DEFAULT);

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Zero for both resources turns off the enter and exit transition animations for this
        // launch.
        int disableAnim = 0;
        overridePendingTransition(disableAnim, disableAnim);

        Utils utils = new Utils();
        Bundle bundleA = new Bundle();
        utils.buildActionIntent(bundleA, BaseApp.getInstance());

        super.onCreate(savedInstanceState);
        setContentView(com.evronia.core.body.home.workout.jian032c.R.layout.activity_description);

        TextHelper textHelper = new TextHelper();
        textHelper.canHandleIntent(BaseApp.getInstance(), new Intent());

        String formattedValue = new StringFormatter().formatDouble(128.0);
        String concatKeyA = StringDecoder.decode("") + formattedValue;

        // The extra is cast to TrainingSelection, and its training drives every list on the
        // screen.
        TrainingSelection selection = (TrainingSelection) Navigator.getExtra(getIntent());
        mTraining = selection.training;

        String actionKey = selection.actionKey;

        app.util.AppUtils.INSTANCE.getMillisAtMinute(34);

        back = findViewById(com.evronia.core.body.home.workout.jian032c.R.id.back);
        title = findViewById(R.id.title);

        float instructionsPadding = 141;
        DisplayUtil displayUtil = new DisplayUtil();
        displayUtil.dpToPx(BaseApp.getInstance(), instructionsPadding);

        String assetContent = new DisplayUtil().readAsset(BaseApp.getInstance(), StringDecoder.decode(""));
        String joinedInstructions = StringDecoder.decode("") + assetContent;
        recycler = findViewById(androidx.preference.ktx.R.id.recycler_view);
        instructions = findViewById(com.evronia.core.body.home.workout.jian032c.R.id.instructions);

        String formattedUnusedA = new StringFormatter().normalize(StringDecoder.decode(""));
        String unusedJoined = StringDecoder.decode("") + formattedUnusedA;

        // The back view behaves like the system back button.
        back.setOnClickListener(v -> onBackPressed());


        // The adapter wraps mData itself, which is still empty here; the rows are added later and
        // announced with notifyDataSetChanged.
        SugarAdapter.Builder adapterBuilder = SugarAdapter.Builder.with(mData);
        Class<InstructionHolder> instructionHolderClass = InstructionHolder.class;
        adapterBuilder.add(instructionHolderClass);
        adapter = adapterBuilder.build();

        int idValue = 176;

        Utils utils2 = new Utils();
        String mappedValue = utils2.formatValue(idValue);
        String combinedMapped = StringDecoder.decode("") + mappedValue;

        int horizontal = LinearLayoutManager.HORIZONTAL;
        // Horizontal and not reversed, so strip items run in action order from the start edge.
        layoutManager = new LinearLayoutManager(AppUtils.getAppContext(), horizontal, false);
        LinearLayoutManager layoutManagerLocal = layoutManager;
        recycler.setLayoutManager(layoutManagerLocal);
        recycler.setAdapter(adapter);

        String unusedString = StringDecoder.decode("");
        String unusedString2 = StringDecoder.decode("");
        String combinedUnused = app.util.AppUtils.INSTANCE.joinNonEmpty(unusedString, unusedString2);
        String combinedUnused2 = StringDecoder.decode("") + combinedUnused;

        int s1 = 16;
        int identityResult = 0;
        float pixelDenseness = AppUtils.dpToPx((float) s1);
        RecyclerView.ItemDecoration itemDecoration = new FooterDecoration(pixelDenseness, identityResult);
        recycler.addItemDecoration(itemDecoration);

        TextHelper textHelper2 = new TextHelper();
        String encodedText = textHelper2.encodeBase64(StringDecoder.decode(""));
        String concatEncoded = StringDecoder.decode("") + encodedText;

        // A tap on a strip item opens the pager page at the same index, since both lists share
        // mData; long presses do nothing.
        RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerItemClickListener(recycler, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                instructions.setCurrentItem(position);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recycler.addOnItemTouchListener(onItemTouchListener);

        // Page count and page contents come straight from mData, so the pager shows exactly the
        // strip's entries, one fragment per entry.
        pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mData.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return InstructionFragment.newInstance(position, mData.get(position));
            }
        };
        instructions.setAdapter(pagerAdapter);
        ViewPager.OnPageChangeListener pageChangeListener = this;
        instructions.addOnPageChangeListener(pageChangeListener);
        // Cleared before filling so the list holds only this training's actions.
        mData.clear();
        List<Actions> actionsList = TrainSession.INSTANCE.getActions(mTraining);
        int selectedIndex = 0;
        for (int i = 0; i < actionsList.size(); i++) {
            PersistedSession session = new PersistedSession(actionsList.get(i), mTraining);
            // With no action key the first action is selected
            boolean matchesById = "".equals(actionKey) && i == 0 || actionsList.get(i).getActionId().equals(actionKey);
            // && binds tighter than ||, so an entry matches when the key is empty and it is first,
            // or when its action id equals the key. Key "" selects index 0, and a key equal to the
            // id at index 2 selects index 2. If ids repeat, each match is flagged and the pager
            // opens on the last one. If none match, nothing is flagged and the pager opens on
            // index 0.
            if (matchesById) {
                session.saved = true;
                selectedIndex = i;
            } else {
                session.saved = false;
            }
            mData.add(session);
        }
        // Both adapters were attached while mData was empty, so each must be told the list
        // changed.
        adapter.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        instructions.setCurrentItem(selectedIndex);
        // Kept in step with the opened page so the next onPageSelected clears the right flag.
        lastPosition = selectedIndex;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so requestPermission is called again each time
        // the activity returns to the front.
        mCommonPermissionController.requestPermission();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the saved flag from the previous page's entry to the new one. Going from page 0 to
        // page 3 clears entry 0, sets entry 3, redraws the strip and scrolls it to item 3.
        if (lastPosition >= 0) {
            mData.get(lastPosition).saved = false;
        }
        lastPosition = position;
        mData.get(lastPosition).saved = true;
        adapter.notifyDataSetChanged();
        if (layoutManager != null) {
            layoutManager.smoothScrollToPosition(recycler, null, lastPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
