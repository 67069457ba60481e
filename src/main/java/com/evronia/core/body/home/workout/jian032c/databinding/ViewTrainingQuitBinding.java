/*
 * Binds the quit confirmation layout, whose root is a ConstraintLayout, to fields for its confirm,
 * restart and resume actions and its title and description texts. Unlike the bindings that inflate
 * straight into a parent, inflate here creates a fresh root, optionally adds it to a parent, and
 * binds against that new root, so only views from this layout are searched. The one-argument
 * inflate is the detached case. bind checks five ids in a fixed order and throws naming the first
 * one not found.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ViewTrainingQuitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView confirmQuit;

  @NonNull
  public final NormalTextView quitDesc;

  @NonNull
  public final TextView quitText;

  @NonNull
  public final BoldTextView restartExercises;

  @NonNull
  public final BoldTextView resume;

  public ViewTrainingQuitBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView confirmQuit, @NonNull NormalTextView quitDesc,
      @NonNull TextView quitText, @NonNull BoldTextView restartExercises,
      @NonNull BoldTextView resume) {
    this.rootView = rootView;
    this.confirmQuit = confirmQuit;
    this.quitDesc = quitDesc;
    this.quitText = quitText;
    this.restartExercises = restartExercises;
    this.resume = resume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the inflater build layout params
    // for that parent without attaching it. Attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.view_training_quit, parent, false);
    // If attachToParent is true and parent is null, this fails with a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingQuitBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirm_quit;
      BoldTextView confirmQuit = rootView.findViewById(id);
      if (confirmQuit == null) {
        break missingId;
      }

      id = R.id.quit_desc;
      NormalTextView quitDesc = rootView.findViewById(id);
      if (quitDesc == null) {
        break missingId;
      }

      id = R.id.quit_text;
      TextView quitText = rootView.findViewById(id);
      if (quitText == null) {
        break missingId;
      }

      id = R.id.restart_exercises;
      BoldTextView restartExercises = rootView.findViewById(id);
      if (restartExercises == null) {
        break missingId;
      }

      id = R.id.resume;
      BoldTextView resume = rootView.findViewById(id);
      if (resume == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even when all five children were found.
      return new ViewTrainingQuitBinding((ConstraintLayout) rootView, confirmQuit, quitDesc,
          quitText, restartExercises, resume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
