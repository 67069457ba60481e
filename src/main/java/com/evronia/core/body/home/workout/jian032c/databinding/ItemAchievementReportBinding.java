/*
 * Holds typed references to the root LinearLayout and seven TextViews of the
 * item_achievement_report layout: label and value pairs for exercises, kcal and minutes, plus
 * totalReport. The inflate overloads build the view tree and always pass its root to bind. bind
 * looks up each child by id in a fixed order and stops with an exception at the first one that is
 * missing. The constructor only stores what it is given, so bind is the path that guarantees every
 * field was found in one hierarchy.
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

import text.StringDecoder;

public final class ItemAchievementReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exercises;

  @NonNull
  public final TextView exercisesValue;

  @NonNull
  public final TextView kcal;

  @NonNull
  public final TextView kcalValue;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView minutesValue;

  @NonNull
  public final TextView totalReport;

  /**
   * Stores the views without checking them; only instances made by bind are known to come from the
   * same inflated layout.
   */
  public ItemAchievementReportBinding(@NonNull LinearLayout rootView, @NonNull TextView exercises,
      @NonNull TextView exercisesValue, @NonNull TextView kcal, @NonNull TextView kcalValue,
      @NonNull TextView minutes, @NonNull TextView minutesValue, @NonNull TextView totalReport) {
    this.rootView = rootView;
    this.exercises = exercises;
    this.exercisesValue = exercisesValue;
    this.kcal = kcal;
    this.kcalValue = kcalValue;
    this.minutes = minutes;
    this.minutesValue = minutesValue;
    this.totalReport = totalReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout params can be
    // resolved against it while attaching stays under this method's control. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_achievement_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementReportBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block with id still holding the missing view's id,
    // and reaching the return means all seven were found. For example, if kcal_value is absent,
    // the first three lookups succeed, the fourth breaks out, and the exception names kcal_value.
    missingId: {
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

      id = R.id.total_report;
      TextView totalReport = rootView.findViewById(id);
      if (totalReport == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the NullPointerException below.
      return new ItemAchievementReportBinding((LinearLayout) rootView, exercises, exercisesValue,
          kcal, kcalValue, minutes, minutesValue, totalReport);
    }
    // The message is a prefix from StringDecoder followed by the full resource name of the id that
    // was not found, which Android gives in the form package:id/entry.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
