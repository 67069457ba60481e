/*
 * Binds the finish-training layout. inflate builds the view tree from
 * R.layout.activity_finish_training and passes its root to bind, which looks up ten child views by
 * id and stores them in final fields; the LinearLayout root is returned by getRoot. If any id is
 * absent, bind throws instead of returning a partly filled binding, so every field is non-null
 * once bind returns.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class ActivityFinishTrainingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView exercises;

  @NonNull
  public final TextView exercisesValue;

  @NonNull
  public final TextView finishCount;

  @NonNull
  public final TextView kcal;

  @NonNull
  public final TextView kcalValue;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView minutesValue;

  @NonNull
  public final BoldTextView statistics;

  @NonNull
  public final TextView wellDone;

  public ActivityFinishTrainingBinding(@NonNull LinearLayout rootView, @NonNull TextView done,
      @NonNull TextView exercises, @NonNull TextView exercisesValue,
      @NonNull TextView finishCount, @NonNull TextView kcal, @NonNull TextView kcalValue,
      @NonNull TextView minutes, @NonNull TextView minutesValue,
      @NonNull BoldTextView statistics, @NonNull TextView wellDone) {
    this.rootView = rootView;
    this.done = done;
    this.exercises = exercises;
    this.exercisesValue = exercisesValue;
    this.finishCount = finishCount;
    this.kcal = kcal;
    this.kcalValue = kcalValue;
    this.minutes = minutes;
    this.minutesValue = minutesValue;
    this.statistics = statistics;
    this.wellDone = wellDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the root is added by hand below only when
    // asked. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_finish_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishTrainingBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names exactly the view that was not
    // found.
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of the labelled block,
    // skipping the rest. The return inside the block is reached only when all ten are found.
    missingId: {
      id = R.id.done;
      TextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.exercises;
      TextView exercises = rootView.findViewById(id);
      if (exercises == null) {
        break missingId;
      }

      id = R.id.exercises_value;
      TextView exercisesValue = rootView.findViewById(id);
      if (exercisesValue == null) {
        break missingId;
      }

      id = R.id.finish_count;
      TextView finishCount = rootView.findViewById(id);
      if (finishCount == null) {
        break missingId;
      }

      id = R.id.kcal;
      TextView kcal = rootView.findViewById(id);
      if (kcal == null) {
        break missingId;
      }

      id = R.id.kcal_value;
      TextView kcalValue = rootView.findViewById(id);
      if (kcalValue == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = rootView.findViewById(id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.minutes_value;
      TextView minutesValue = rootView.findViewById(id);
      if (minutesValue == null) {
        break missingId;
      }

      id = R.id.statistics;
      // The result is cast to the declared type, so a view with this id that is not a BoldTextView
      // fails with ClassCastException rather than the missing-id error.
      BoldTextView statistics = rootView.findViewById(id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.well_done;
      TextView wellDone = rootView.findViewById(id);
      if (wellDone == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ActivityFinishTrainingBinding((LinearLayout) rootView, done, exercises,
          exercisesValue, finishCount, kcal, kcalValue, minutes, minutesValue, statistics,
          wellDone);
    }
    // Reached only after a break. getResourceName turns the numeric id into its resource name,
    // which is appended to a decoded prefix for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
