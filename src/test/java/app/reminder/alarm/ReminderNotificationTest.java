/*
 * Installs an AlarmTestDb whose seven-entry day mask has every day off except today. It then calls
 * sendReminderNotification and counts what the shadow NotificationManager holds. setUp writes a
 * true preference under a decoded key and clears ReminderNotification.recentNotificationKeys, so
 * no send is remembered from an earlier test. The once-only value is read back from the database
 * after the send. The same-minute case relies on the remembered keys to block a second post.
 */
package app.reminder.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import app.util7.AppUtils;
import text.StringDecoder;

// The day mask (1 every week, 0 today only, -1 off) and the once-a-minute guard of the daily reminder.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class)
public class ReminderNotificationTest {
    private NotificationManager manager;

    @Before
    public void setUp() {
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppUtils.getPreferences().edit().putBoolean(StringDecoder.decode(""), true).commit();
        ReminderNotification.recentNotificationKeys.clear();
    }

    private AlarmTestDb alarmWithToday(int today) throws InterruptedException {
        ArrayList<Integer> days = new ArrayList<>(Arrays.asList(-1, -1, -1, -1, -1, -1, -1));
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives mask index
        // 0 to 6; on a Wednesday (4), index 3 gets the value.
        days.set(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1, today);
        return AlarmTestDb.install(new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.now(), days));
    }

    private int send() throws InterruptedException {
        ReminderNotification.sendReminderNotification();
        AlarmTestDb.awaitBackground();
        // Counting after awaitBackground also catches sends that complete on the background
        // executor.
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void repeatingDayNotifies() throws Exception {
        alarmWithToday(1);
        assertEquals(1, send());
    }

    @Test
    public void offDayDoesNotNotify() throws Exception {
        alarmWithToday(-1);
        assertEquals(0, send());
    }

    @Test
    public void onceDayNotifiesAndTurnsOff() throws Exception {
        AlarmTestDb db = alarmWithToday(0);
        assertEquals(1, send());
        // After the send, today's mask entry has been written back to the database as -1.
        assertEquals(-1, (int) db.alarm.getAlarmRepeatable().get(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
    }

    @Test
    public void sameMinuteNotifiesOnce() throws Exception {
        // If no more than four seconds remain in the minute, waiting five pushes both sends into
        // the next minute together.
        if (Calendar.getInstance().get(Calendar.SECOND) > 55) Thread.sleep(5_000);
        alarmWithToday(1);
        assertEquals(1, send());
        // cancelAll clears the first notification, so a count of 0 means no second post was made,
        // not just that the first one is still there.
        manager.cancelAll();
        assertEquals(0, send());
    }
}
