/*
 * Holds typed references to the views of the item_journey_training layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, which finds each child by id in a fixed order and only returns a binding once all of them
 * are found. A missing child ends bind with a NullPointerException whose message ends with that
 * child's resource name.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ItemJourneyTrainingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both instead of
   * looking up a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final NormalTextView workoutCount;

  @NonNull
  public final AspectRatioImageView workoutImg;

  @NonNull
  public final BoldTextView workoutName;

  public ItemJourneyTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View line,
      @NonNull NormalTextView workoutCount, @NonNull AspectRatioImageView workoutImg,
      @NonNull BoldTextView workoutName) {
    this.rootView = rootView;
    this.container = container;
    this.line = line;
    this.workoutCount = workoutCount;
    this.workoutImg = workoutImg;
    this.workoutName = workoutName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters and the call
    // returns the item's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_journey_training, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyTrainingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Any failed lookup leaves this block with id still set to the id just searched, so only the
    // first missing child in lookup order is reported. For example, if line exists but
    // workoutCount does not, the message names workoutCount.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.workoutCount;
      NormalTextView workoutCount = rootView.findViewById(id);
      if (workoutCount == null) {
        break missingId;
      }

      id = R.id.workoutImg;
      AspectRatioImageView workoutImg = rootView.findViewById(id);
      if (workoutImg == null) {
        break missingId;
      }

      id = R.id.workoutName;
      BoldTextView workoutName = rootView.findViewById(id);
      if (workoutName == null) {
        break missingId;
      }

      return new ItemJourneyTrainingBinding((ConstraintLayout) rootView, container, line,
          workoutCount, workoutImg, workoutName);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
