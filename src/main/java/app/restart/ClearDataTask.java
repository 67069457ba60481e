/*
 * Runnable that wipes the app database, closes the progress dialog and relaunches the app from its
 * launcher intent in a new task.
 */
package app.restart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.ui.holder.MoreMenuHolder;

public class ClearDataTask implements Runnable {

    public final MoreMenuHolder holder;
    public final ProgressDialog dialog;
    public final Context context;
    public ClearDataTask(MoreMenuHolder holder, ProgressDialog dialog, Context context) {

        this.holder = holder;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        AppDatabase.Companion.getInstance().dropEveryThings();
        // The dialog is dismissed only after the drop returns, so it stays up for the whole wipe.
        dialog.dismiss();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            // CLEAR_TASK with NEW_TASK removes the task's existing activities, so the launcher
            // activity starts alone in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        holder.startActivity(intent);
        // The calling activity is finished too when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }

    }
}
