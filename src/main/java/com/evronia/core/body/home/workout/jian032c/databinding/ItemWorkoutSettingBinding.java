/*
 * Binds the item_workout_setting layout, a ConstraintLayout root with an image, text views for
 * set, circuit, duration, rest and type, and FrameLayout containers around the duration and rest
 * texts. inflate builds the tree, optionally attaches it, and hands the root to bind. bind
 * resolves eight ids in a fixed order, and the first one not found ends the lookups with a
 * NullPointerException naming it. The binding is built only after every view has been found.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;

import text.StringDecoder;

public final class ItemWorkoutSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView set;

  @NonNull
  public final TextView workoutCircuit;

  @NonNull
  public final TextView workoutDuration;

  /**
   * This field holds the FrameLayout found by its own id, separate from the workoutDuration text
   * inside it.
   */
  @NonNull
  public final FrameLayout workoutDurationContainer;

  @NonNull
  public final AspectRatioImageView workoutImg;

  @NonNull
  public final TextView workoutRest;

  @NonNull
  public final FrameLayout workoutRestContainer;

  @NonNull
  public final TextView workoutType;

  public ItemWorkoutSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView set,
      @NonNull TextView workoutCircuit, @NonNull TextView workoutDuration,
      @NonNull FrameLayout workoutDurationContainer, @NonNull AspectRatioImageView workoutImg,
      @NonNull TextView workoutRest, @NonNull FrameLayout workoutRestContainer,
      @NonNull TextView workoutType) {
    this.rootView = rootView;
    this.set = set;
    this.workoutCircuit = workoutCircuit;
    this.workoutDuration = workoutDuration;
    this.workoutDurationContainer = workoutDurationContainer;
    this.workoutImg = workoutImg;
    this.workoutRest = workoutRest;
    this.workoutRestContainer = workoutRestContainer;
    this.workoutType = workoutType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching is done by the
    // addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // A failed lookup skips all the later ones, so one run reports at most one missing id even
      // if several views are absent.
      id = R.id.set;
      TextView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      id = R.id.workout_circuit;
      TextView workoutCircuit = rootView.findViewById(id);
      if (workoutCircuit == null) {
        break missingId;
      }

      id = R.id.workout_duration;
      TextView workoutDuration = rootView.findViewById(id);
      if (workoutDuration == null) {
        break missingId;
      }

      // The duration text and its container are found by separate ids, and each is checked on its
      // own, so a missing container is reported even when the text was found.
      id = R.id.workout_duration_container;
      FrameLayout workoutDurationContainer = rootView.findViewById(id);
      if (workoutDurationContainer == null) {
        break missingId;
      }

      id = R.id.workout_img;
      // If a view with this id is not an AspectRatioImageView, this assignment throws
      // ClassCastException instead of producing null.
      AspectRatioImageView workoutImg = rootView.findViewById(id);
      if (workoutImg == null) {
        break missingId;
      }

      id = R.id.workout_rest;
      TextView workoutRest = rootView.findViewById(id);
      if (workoutRest == null) {
        break missingId;
      }

      id = R.id.workout_rest_container;
      FrameLayout workoutRestContainer = rootView.findViewById(id);
      if (workoutRestContainer == null) {
        break missingId;
      }

      id = R.id.workout_type;
      TextView workoutType = rootView.findViewById(id);
      if (workoutType == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root element throws
      // ClassCastException after all eight lookups have passed.
      return new ItemWorkoutSettingBinding((ConstraintLayout) rootView, set, workoutCircuit,
          workoutDuration, workoutDurationContainer, workoutImg, workoutRest, workoutRestContainer,
          workoutType);
    }
    // Reached only by a break, so getResourceName gets the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
