/*
 * Edits one workout reminder: its time, which weekdays repeat, and an on/off switch kept in shared
 * preferences. Saving and switching on both need two permissions, checked through Destination
 * modes 1 and 2. On create, findRepeatViews loads the stored TrainingAlarm on an io thread and
 * copies its repeat days into the static AlarmScheduler.dayEnabled array. The day views are then
 * drawn from that array. Save writes the array and time back through AlarmScheduler.saveAlarm on a
 * background executor. onResume and the EventBus handler reload() re-check permissions after the
 * user returns from a permission dialog.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.PermissionDialog;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.SetTimeDialog;

import text.StringDecoder;
import app.reminder.alarm.AlarmScheduler;
import app.display.Destination;
import app.state.RequestCode;
import app.ui.statusbar.StatusBarUtil;
import app.util7.AdHelper;
import app.util7.AppExecutors;
import app.util7.AppUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the seven day toggles in the order findRepeatViews adds them. Index i matches
     * AlarmScheduler.dayEnabled[i], label i of R.array.least_short_days and Calendar DAY_OF_WEEK i
     * + 1, so index 0 is Sunday.
     */
    public List<TextView> tv_repeats;
    public TextView tv_repeat;
    public TextView save_reminder;
    public TextView get_reminders;
    public TextView reminder_desc;
    public TextView reminder_clock;
    public FrameLayout reminder_parent;
    public ImageView reminder_trigger;
    /**
     * Null until the stored alarm loads or the time dialog returns. Save does nothing while it is
     * null.
     */
    public LocalDateTime alarmDate;

    /**
     * Created in onCreate before any listener is attached, because every click path and onResume
     * call isAvailable() on these two objects.
     */
    public Destination notificationPermission = null;
    public Destination displayPermission = null;
    /**
     * Set whenever a permission dialog is shown from the switch path or from reload(). onResume
     * then turns the stored reminder flag on once both permissions are available.
     */
    public boolean requestingPermission = false;
    public final DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern(StringDecoder.decode(""));
    /**
     * The list is created here, and onCreate clears it before findRepeatViews adds seven views.
     */
    public ReminderActivity() {
        tv_repeats = new ArrayList<>();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling so AdHelper is told the screen is being left.
        AdHelper.ForwardingCallback.onExit();
    }

    @Override
    public void onClick(View v) {
        // The day toggles share this listener, so they are handled first. A tap only flips the
        // selection; nothing is stored until save.
        if (tv_repeats.contains(v)) {
            v.setSelected(!v.isSelected());
            return;
        }
        switch (v.getId()) {
            case R.id.back:
                finish();
                return;
            case R.id.reminder_parent:
                // Opens the time picker at the current alarmDate. The callback stores the chosen
                // time and redraws the clock text with the same formatter used on load.
                SetTimeDialog.show(v, time -> {
                    alarmDate = time;
                    reminder_clock.setText(alarmDate.format(dateTimeFormatter));
                }, alarmDate);
                return;
            case R.id.reminder_trigger:
                // Flips the stored flag only when both permissions are available. Otherwise
                // checkPermissionEnable has already shown a dialog and the flag stays as it was.
                // The read and the write use the same decoded key.
                if (checkPermissionEnable(v)) {
                    boolean enableReminder = !AppUtils.getPreferences().getBoolean(StringDecoder.decode(""), false);
                    AppUtils.getPreferences()
                            .edit()
                            .putBoolean(StringDecoder.decode(""), enableReminder)
                            .apply();

                    int resId = enableReminder ? R.drawable.ic_switch_on_enable : R.drawable.ic_switch_off_enable;
                    reminder_trigger.setImageResource(resId);
                }
                return;
            case R.id.save_reminder:
                // With display permission missing, the mode 1 dialog opens, and the mode 0 dialog
                // also opens if notification permission is missing too. Saving goes on only when
                // both are granted.
                if (!displayPermission.isAvailable()) {
                    PermissionDialog.show(v, 1);
                    if (!notificationPermission.isAvailable()) {
                        PermissionDialog.show(v, 0);
                    }
                    return;
                }
                if (!notificationPermission.isAvailable()) {
                    PermissionDialog.show(v, 0);
                    return;
                }
                if (alarmDate != null) {
                    AppExecutors.getBackgroundExecutor().execute(() -> {
                        // Calendar numbers days from 1 (Sunday), which is why today is compared
                        // with i + 1.
                        int todayWeaDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
                        for (int i = 0; i < tv_repeats.size(); i++) {
                            TextView btn = tv_repeats.get(i);
                            // Today's entry is stored as 1 or 0 and every other day as 1 or -1.
                            // For example, on a Wednesday (DAY_OF_WEEK 4, index 3) an unselected
                            // Wednesday stores 0 and an unselected Monday stores -1. Loading
                            // treats only values above 0 as selected.
                            if (todayWeaDayIndex == i + 1) {
                                // 当天循环
                                AlarmScheduler.dayEnabled[i] = btn.isSelected() ? 1 : 0;
                            } else {
                                AlarmScheduler.dayEnabled[i] = (btn.isSelected() ? 1 : -1);
                            }
                        }
                        // Passes the shared static array along with the time, then closes the
                        // screen.
                        AlarmScheduler.saveAlarm(AlarmScheduler.dayEnabled, alarmDate);
                        finish();
                    });
                }
                return;
            default:
                return;
        }
    }



    /**
     * Checks notification permission before display permission and shows at most one dialog per
     * call. Returns true only when both are available.
     */
    private boolean checkPermissionEnable(View v) {
        if (!notificationPermission.isAvailable()) {
            requestingPermission = true;
            PermissionDialog.show(v, 0, true);
            return false;
        }
        if (!displayPermission.isAvailable()) {
            requestingPermission = true;
            PermissionDialog.show(v, 1, true);
            return false;
        }
        return true;
    }

    /**
     * Delivered on the main thread. For code 0, if display permission is still missing, it opens
     * the mode 1 dialog, so the two permission prompts follow one after the other.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reload(RequestCode requestCode) {
        requestingPermission = true;
        if (requestCode.code == 0 && !displayPermission.isAvailable()) {
            PermissionDialog.show(reminder_parent, 1, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        StatusBarUtil.setColorForActivity(this,Color.parseColor(StringDecoder.decode("")));

        notificationPermission = Destination.ofMode(1);
        displayPermission = Destination.ofMode(2);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // Cleared so findRepeatViews always ends with exactly seven views, matching dayEnabled
        // indexes.
        tv_repeats.clear();
        ImageView back = (ImageView) findViewById(R.id.back);
        TextView title = (TextView) findViewById(R.id.title);

        reminder_desc = findViewById(R.id.reminder_desc);
        reminder_parent = findViewById(R.id.reminder_parent);
        reminder_clock = findViewById(R.id.reminder_clock);
        tv_repeat = findViewById(R.id.tv_repeat);
        get_reminders = findViewById(R.id.get_reminders);
        save_reminder = findViewById(R.id.save_reminder);
        reminder_trigger = findViewById(R.id.reminder_trigger);



        reminder_parent.setOnClickListener(this);
        save_reminder.setOnClickListener(this);
        reminder_trigger.setOnClickListener(this);
        // This replaces the lambda attached to the same view earlier in onCreate. Tapping back
        // therefore runs the R.id.back case, which calls finish() rather than onBackPressed().
        back.setOnClickListener(this);
        findRepeatViews();


        findViewById(2131362324).setOnClickListener(v -> {
            Intent moreRemindersIntent = new Intent(ReminderActivity.this, ReminderMoreActivity.class);
            startActivity(moreRemindersIntent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // After a permission prompt, once both permissions are granted, the reminder flag is
        // stored as true.
        if (requestingPermission) {
            if (notificationPermission.isAvailable() && displayPermission.isAvailable()) {
                AppUtils.getPreferences().edit()
                        .putBoolean(StringDecoder.decode(""), true)
                        .apply();
            }
        }
        // The switch shows on only when the stored flag is true and both permissions are
        // available. For example, a stored true with notification permission revoked shows off.
        boolean enableReminder = AppUtils.getPreferences().getBoolean(StringDecoder.decode(""), false)
                && notificationPermission.isAvailable()
                && displayPermission.isAvailable();
        int resId = enableReminder ? R.drawable.ic_switch_on_enable : R.drawable.ic_switch_off_enable;
        reminder_trigger.setImageResource(resId);
        // Runs on every resume, so any missing permission prompts again each time the screen comes
        // back, and requestingPermission is set again.
        checkPermissionEnable(reminder_trigger);

    }

    private void findRepeatViews() {

        tv_repeats.add(findViewById(2131362062));
        tv_repeats.add(findViewById(2131362063));
        tv_repeats.add(findViewById(2131362064));
        tv_repeats.add(findViewById(2131362065));
        tv_repeats.add(findViewById(2131362066));
        tv_repeats.add(findViewById(2131362067));
        tv_repeats.add(findViewById(2131362068));

        // defer() keeps the database read on the io scheduler. With no stored alarm, it builds a
        // default one from the current dayEnabled values and the current time. Otherwise it copies
        // the stored repeat list into dayEnabled before the views read it.
        Observable.defer(() -> {
            TrainingAlarm alarm = AppDatabase.Companion.getInstance().alarmDao().getAlarm();
            if (alarm == null) {
                ArrayList<Integer> repeatable = new ArrayList<>();
                for(int d : AlarmScheduler.dayEnabled) {
                    repeatable.add(d);
                }
                alarm = new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.now(),repeatable);
            } else {
                ArrayList<Integer> list = alarm.getAlarmRepeatable();
                for(int i = 0; i < list.size(); i++) {
                    AlarmScheduler.dayEnabled[i] = list.get(i);
                }
            }
            return Observable.just(alarm);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TrainingAlarm>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TrainingAlarm alarm) {
                // Stores the loaded time for save and the time dialog, and selects each day whose
                // dayEnabled value is above 0.
                alarmDate = alarm.getAlarmTime();
                reminder_clock.setText(alarmDate.format(dateTimeFormatter));
                for (int i = 0; i < tv_repeats.size(); i++) {
                    tv_repeats.get(i).setSelected(AlarmScheduler.dayEnabled[i] > 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });

        // Labels and click listeners are set right away, before the database result arrives. The
        // string array needs at least seven entries.
        for (int i = 0; i < tv_repeats.size(); i++) {
            String[] repeats = getResources().getStringArray(R.array.least_short_days);
            TextView btn = tv_repeats.get(i);
            btn.setText(repeats[i]);
            btn.setOnClickListener(this);
        }
    }


}
