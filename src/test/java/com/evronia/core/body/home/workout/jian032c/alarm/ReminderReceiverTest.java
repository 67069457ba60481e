package com.evronia.core.body.home.workout.jian032c.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;

import app.reminder.alarm.AlarmTestDb;
import app.reminder.alarm.RemTestApp;
import app.reminder.alarm.ReminderNotification;
import app.util7.AppUtils;
import text.StringDecoder;

// The alarm's broadcast reaches the receiver, which posts the reminder notification.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class)
public class ReminderReceiverTest {

    @Test
    public void alarmBroadcastPostsNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppUtils.getPreferences().edit().putBoolean(StringDecoder.decode(""), true).commit();
        ReminderNotification.recentNotificationKeys.clear();
        AlarmTestDb.install(new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.now(),
                new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1, 1, 1))));

        new ReminderReceiver().onReceive(context, new Intent(context, ReminderReceiver.class));
        AlarmTestDb.awaitBackground();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
