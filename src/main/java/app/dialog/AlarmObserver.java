/*
 * Handles the result of a TrainingAlarm lookup and decides where FinishTrainingActivity goes next.
 * Success and error both read the same boolean preference. While it is false, which is also the
 * default when it is unset, a SetReminderDialog lets the user choose the next screen; otherwise
 * the app goes straight to MainActivity. Every path starts the next screen and then finishes the
 * activity, which takes it off the back stack.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.evronia.core.body.home.workout.jian032c.db.TrainingAlarm;
import com.evronia.core.body.home.workout.jian032c.ui.activity.FinishTrainingActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.MainActivity;
import com.evronia.core.body.home.workout.jian032c.ui.activity.ReminderActivity;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.SetReminderDialog;

import text.StringDecoder;

import app.util7.AppUtils;
import app.util7.AdHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AlarmObserver implements Observer<TrainingAlarm> {
    public final FinishTrainingActivity activity;
    public final View view;

    public AlarmObserver(FinishTrainingActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(TrainingAlarm trainingAlarma) {
        // The emitted alarm itself is not inspected; only the preference decides whether the
        // dialog appears.
        if (!AppUtils.getPreferences().getBoolean(StringDecoder.decode(""), false)) {
            SetReminderDialog.show(view, new SetReminderDialog.OnSetReminderListener() {
                @Override
                public void onConfirm() {
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    // Confirm goes to MainActivity and reports the finished training to AdHelper,
                    // the same as the path without a dialog below.
                    AdHelper.onTrainingFinished();
                    activity.finish();
                }

                @Override
                public void onCancel() {
                    // Cancel opens ReminderActivity instead of MainActivity.
                    activity.startActivity(new Intent(activity.getApplicationContext(), ReminderActivity.class));
                    activity.finish();
                }
            });
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            AdHelper.onTrainingFinished();
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // On error the same choices follow, but AdHelper.onTrainingFinished is not called on any
        // of them.
        throwable.printStackTrace();
        if (!AppUtils.getPreferences().getBoolean(StringDecoder.decode(""), false)) {
            SetReminderDialog.show(view, new SetReminderDialog.OnSetReminderListener() {
                @Override
                public void onConfirm() {
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.finish();
                }

                @Override
                public void onCancel() {
                    activity.startActivity(new Intent(activity.getApplicationContext(), ReminderActivity.class));
                    activity.finish();
                }
            });
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onComplete() {
    }
}
