package ads.scheduling;

import android.content.Context;
import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.lib.reminder.drink.DrinkReminderActivity;
import com.evronia.core.body.home.workout.jian032c.lib.reminder.eye.EyeReminderActivity;

import app.ads.init.AdsInitializer;
import app.events.EventListener;
import app.events.StateEvent;

/**
 * Opens the reminder pop-ups for the scheduled ad units SyncGate dispatches: the untimed unit the
 * drink-water reminder, the timed unit the eye-rest reminder (each picks its own variant).
 */
public class ReminderLauncher implements EventListener {

    @Override
    public void onEvent(StateEvent event) {
        if (!(event instanceof AdUnitIds)) {
            return;
        }
        AdUnitIds.AdUnitIdSet set = ((AdUnitIds) event).getSet();
        if (set == AdUnitIds.AdUnitIdSet.untimedUnit) {
            open(DrinkReminderActivity.getReminderClass());
        } else if (set == AdUnitIds.AdUnitIdSet.timedUnit) {
            open(EyeReminderActivity.getReminderClass());
        }
    }

    private static void open(Class<?> screen) {
        Context context = AdsInitializer.getAppContext();
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
