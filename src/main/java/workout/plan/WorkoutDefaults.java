package workout.plan;

import android.content.Context;

import com.evronia.core.body.home.workout.jian032c.api.entity.WorkoutSetting;

import java.util.ArrayList;
import java.util.List;

import app.display.IconEntry;
import text.StringDecoder;

/** The app's default lists: the side-menu rows and the workout setting groups. */
public class WorkoutDefaults {

    /** Side-menu rows in the order MoreMenuHolder handles their positions. */
    public static List<IconEntry> defaultIcons() {
        List<IconEntry> list = new ArrayList<>();
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_lock_idle_alarm));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_menu_preferences));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_menu_delete));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_lock_lock));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.btn_star));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_dialog_email));
        list.add(new IconEntry(StringDecoder.decode(""), android.R.drawable.ic_menu_share));
        return list;
    }

    /** Duration, rest and loops groups. */
    public static List<WorkoutSetting> defaultWorkoutSettings() {
        List<WorkoutSetting> list = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            list.add(WorkoutSetting.ofType(type));
        }
        return list;
    }

    public String combine(String first, String second) {
        return first + second;
    }

    public String getInfo(Context context) {
        return context.getPackageName();
    }

    /** Records when the given key was last set, in a preferences file of its own. */
    public void save(Context context, String key) {
        context.getSharedPreferences("workout_defaults", Context.MODE_PRIVATE)
                .edit().putLong(key, System.currentTimeMillis()).apply();
    }
}
