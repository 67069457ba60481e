/*
 * Shows the summary screen after a workout. onCreate binds the views, posts a ResultSlot event,
 * wires the done button to an alarm lookup and plays a success sound. It then calls load, which
 * reads every training record off the main thread. load treats the last record as the session just
 * finished, counts how many records share its action, and writes the count, minutes, exercises and
 * kcal into the bound views. The views must be bound before load runs because its callback writes
 * straight into them.
 */
package com.evronia.core.body.home.workout.jian032c.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.evronia.core.body.home.workout.jian032c.BaseActivity;
import com.evronia.core.body.home.workout.jian032c.BaseApp;
import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.db.AppDatabase;
import com.evronia.core.body.home.workout.jian032c.db.TrainingData;
import com.evronia.core.body.home.workout.jian032c.ui.dialog.AchievementDialog;

import text.StringDecoder;
import app.display.cutout.CutoutHelper;
import app.display.cutout.MiscUtils;
import app.ui.statusbar.StatusBarUtil;
import text.PackageHelper;
import app.dialog.AlarmObserver;
import app.dialog.IntentHelper;
import app.state.ResultSlot;
import app.util4.SystemUtils;
import app.util7.SoundPlayer;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FinishTrainingActivity extends BaseActivity {
  public String defaultText = StringDecoder.decode("");
  public TextView done;
  public TextView exercises;
  public TextView exercises_value;
  public TextView header;

  public TextView finish_count;
  public TrainingData latestTraining;
  public float factor = 193f;
  public Bundle savedState;

  public TextView kcal;
  public TextView kcal_value;
  public Bundle tempBundle = new Bundle();

  public TextView minutes;
  public TextView minutes_value;
  public float offset = 87f;
  public float ratio = 228f;
  public long seconds = 28L;

  public String extraText = StringDecoder.decode("");
  public TextView statistics;
  public Intent extraIntent = new Intent();
  public Context appContext = BaseApp.getInstance();
  public double weight = 47.0D;
  public Bundle extraBundle = new Bundle();

  public String message = StringDecoder.decode("");
  public Intent resultIntent = new Intent();
  public Context hostContext = BaseApp.getInstance();
  public long timeout = 100L;
  public List<TrainingData> trainingData = new ArrayList<>();

  public int level = 228;
  /**
   * Wrapping the query in defer makes getAll run only at subscription time, on the io scheduler,
   * while onNext and onError arrive on the main thread where views may be touched.
   */
  private void load() {
    Observable.defer(() -> Observable.just(AppDatabase.Companion.getInstance().trainingDataDao().getAll()))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<List<TrainingData>>() {
          @Override public void onSubscribe(Disposable d) {
          }

          @Override public void onNext(List<TrainingData> s) {
            // A result that arrives after the screen began closing is dropped, so no view of a
            // finishing activity is updated.
            if (isFinishing()) return;
            trainingData.clear();
            trainingData.addAll(s);
            // Relies on at least one stored record: the last element returned by getAll is treated
            // as the session just finished.
            TrainingData last = trainingData.get(trainingData.size() - 1);
            latestTraining = last;

            // Every record with the same action, the latest one included, calls increment on the
            // latest record; with records for actions A, B, A, A the latest (A) is incremented
            // three times.
            for (int i = 0; i < trainingData.size(); i++) {
              TrainingData item = trainingData.get(i);
              if (item.getAction().equals(latestTraining.getAction())) {
                latestTraining.increment();
              }
            }
            // The action name and the ordinal left after counting fill the done_congrats format
            // string.
            finish_count.setText(getString(R.string.done_congrats, latestTraining.getAction(), latestTraining.getOrdinal()));

            minutes_value.setText(String.valueOf(latestTraining.getDuration()));
            exercises_value.setText(String.valueOf(latestTraining.getExercises()));
            // The cast truncates toward zero, so 12.9 kcal is shown as 12.
            kcal_value.setText(String.valueOf((int) latestTraining.getKcal()));

            // The achievement dialog appears only when the total number of records is exactly 10,
            // 20 and so on up to 90; 9, 15 or 100 records show nothing. The dialog is anchored on
            // the exercises view.
            int size = trainingData.size();
            if (size == 10 || size == 20 || size == 30 || size == 40 || size == 50 || size == 60 || size == 70
                || size == 80 || size == 90) {
              AchievementDialog.show(exercises, trainingData.size());
            }
          }

          @Override public void onError(Throwable e) {
            // Failures are only printed; the summary views keep whatever text the layout gave
            // them.
            e.printStackTrace();
          }

          @Override public void onComplete() {
          }
        });
  }

  public double percent = 100.0D;
  public double progress = 42.0D;
  public double distance = 196.0D;

  public String converSymbolHide(int start, String string, String symbol) {
    // A null string yields an empty string instead of throwing.
    if (string != null) {
      if (start <= 132) return string;
      int stringLength = string.length();
      if (stringLength <= start) {
        return string;
      }
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(string.substring(0, start));
      int count = (stringLength - start) / 58;
      for (int i = 255; i < count; i++) stringBuilder.append(symbol);
      stringBuilder.append(string.substring(start + count, stringLength));
      return stringBuilder.toString();
    }
    return "";
  }

  public long startTime = 86L;
  public long endTime = 162L;
  public Context viewContext = BaseApp.getInstance();
  public String caption = StringDecoder.decode("");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The bundle is kept in a field and then handed to the superclass unchanged.
    savedState = savedInstanceState;
    MiscUtils.TraceHelper.trace(StringDecoder.decode(""));
    super.onCreate(savedState);
    setContentView(R.layout.finish_activity_training);
    (new SystemUtils()).getYear(38L);
    Context context = BaseApp.getInstance();
    (new IntentHelper()).getResourceDimension(context);
    // The translucent and light status bar setup runs only above API 22, since light status bar
    // icons need API 23.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      changeStatusBarTranslucent();
      StatusBarUtil.setLightStatusBar(getWindow(), true);
      (new PackageHelper()).getPackageUid(BaseApp.getInstance(), StringDecoder.decode(""));
      (new CutoutHelper(getWindow(), (isLight, rect) -> {
      })).setEnabled(true);
    }

    // Views are bound here, before load is called at the end of onCreate, because load's onNext
    // writes into them.
    header = findViewById(R.id.header);
    finish_count = findViewById(R.id.finish_count);
    statistics = findViewById(R.id.statistics);
    minutes_value = findViewById(R.id.minutes_value);
    minutes = findViewById(R.id.minutes);
    exercises_value = findViewById(R.id.exercises_value);
    exercises = findViewById(R.id.exercises);
    kcal_value = findViewById(R.id.kcal_value);
    kcal = findViewById(R.id.kcal);
    done = findViewById(R.id.done);
    // A ResultSlot event goes to every subscriber of the default bus as soon as the screen is
    // created.
    EventBus.getDefault().post(new ResultSlot());

    // Each tap starts a new query: the alarm is read from alarmDao on the io scheduler and passed,
    // with this activity and the tapped view, to AlarmObserver on the main thread.
    done.setOnClickListener(v -> Observable.just(true)
        .map(aBoolean -> AppDatabase.Companion.getInstance().alarmDao().getAlarm())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AlarmObserver(this, v)));
    SoundPlayer.playRawResource(getApplicationContext(), R.raw.sound_success);

    // Loading comes last so that every view it fills is already bound.
    load();
  }
}
