package app.reminder.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import text.StringDecoder;

// The saved alarm time becomes a daily repeating wake-up alarm at that hour and minute.
@RunWith(RobolectricTestRunner.class)
@Config(application = RemTestApp.class)
public class AlarmSchedulerTest {

    @Test
    public void alarmRepeatsDailyAtSavedTime() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmTestDb.install(new TrainingAlarm(StringDecoder.decode(""), LocalDateTime.of(2026, 1, 5, 7, 30),
                new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1, 1, 1))));

        AlarmScheduler.scheduleReminder(context);
        AlarmTestDb.awaitBackground();

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getInterval());
        Calendar trigger = Calendar.getInstance();
        trigger.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, trigger.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, trigger.get(Calendar.MINUTE));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), trigger.get(Calendar.DAY_OF_YEAR));
    }
}
