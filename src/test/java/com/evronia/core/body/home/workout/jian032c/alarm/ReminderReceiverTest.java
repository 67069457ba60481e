/*
 * Checks that a daily reminder, once scheduled, ends in one posted notification when its alarm
 * fires under Robolectric. The test seeds a preference flag and a test alarm database, then lets
 * AlarmScheduler set the alarm. It fires the earliest scheduled alarm through the AlarmManager
 * shadow. It then drains the main looper and any background work before counting notifications,
 * and each wait must come after the step whose work it covers.
 */
package com.evronia.core.body.home.workout.jian032c.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import app.reminder.alarm.AlarmScheduler;
import app.reminder.alarm.AlarmSchedulerTest;
import app.reminder.alarm.AlarmTestDb;
import app.reminder.alarm.RemTestApp;
import app.reminder.alarm.ReminderNotification;
import app.util7.AppUtils;
import text.StringDecoder;

// The daily alarm the scheduler sets goes off: Android delivers its broadcast to the manifest's receiver,
// which posts the reminder notification. Hidden names are passed as in AlarmSchedulerTest.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class, shadows = AlarmSchedulerTest.ShadowJobPreconditions.class,
        instrumentedPackages = "com.evernote.android.job.util")
public class ReminderReceiverTest {

    @Test
    public void alarmBroadcastPostsNotification() throws Exception {
        Context context = AlarmSchedulerTest.hiddenAlarmServiceContext();
        AppUtils.getPreferences().edit().putBoolean(StringDecoder.decode(""), true).commit();
        // The key collection is static, so keys left by an earlier test in the same JVM are
        // cleared before this one counts anything.
        ReminderNotification.recentNotificationKeys.clear();
        // An alarm dated now, with a seven-entry list of ones, is stored before scheduling so the
        // scheduler has an alarm to read.
        AlarmTestDb.install(new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.now(),
                new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1, 1, 1))));
        AlarmScheduler.scheduleReminder(context);
        // Lets any background work started by scheduleReminder finish, so the alarm is registered
        // before the next scheduled alarm is looked up.
        AlarmTestDb.awaitBackground();

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The earliest alarm's pending intent is delivered as if its time had come.
        shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
        // The broadcast reaches the receiver only when the main looper runs its queued tasks; the
        // second wait covers work the receiver starts off the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        AlarmTestDb.awaitBackground();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, not at least one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
