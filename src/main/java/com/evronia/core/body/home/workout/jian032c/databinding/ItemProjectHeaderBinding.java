/*
 * Binds the item_project_header layout, exposing ten children of a LinearLayout root: four
 * LinearLayouts named circuit, duration, reset and sort, each with a matching NormalTextView
 * ending in Text, plus the TextViews exercises and instructions. The inflate overloads create the
 * tree detached, optionally attach it, and call bind. bind looks up all ten ids in a fixed order
 * and returns a binding only if every one is found. Otherwise it throws a NullPointerException
 * whose message ends with the resource name of the first missing id.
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
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ItemProjectHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * circuit and circuitText are found as separate ids, so circuitText does not have to be a child
   * of circuit.
   */
  @NonNull
  public final LinearLayout circuit;

  @NonNull
  public final NormalTextView circuitText;

  @NonNull
  public final LinearLayout duration;

  @NonNull
  public final NormalTextView durationText;

  @NonNull
  public final TextView exercises;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final LinearLayout reset;

  @NonNull
  public final NormalTextView resetText;

  @NonNull
  public final LinearLayout sort;

  @NonNull
  public final NormalTextView sortText;

  public ItemProjectHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circuit,
      @NonNull NormalTextView circuitText, @NonNull LinearLayout duration,
      @NonNull NormalTextView durationText, @NonNull TextView exercises,
      @NonNull TextView instructions, @NonNull LinearLayout reset,
      @NonNull NormalTextView resetText, @NonNull LinearLayout sort,
      @NonNull NormalTextView sortText) {
    this.rootView = rootView;
    this.circuit = circuit;
    this.circuitText = circuitText;
    this.duration = duration;
    this.durationText = durationText;
    this.exercises = exercises;
    this.instructions = instructions;
    this.reset = reset;
    this.resetText = resetText;
    this.sort = sort;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only supplies layout parameters here, so the returned root is always
    // this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.item_project_header, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The order here decides which id is reported. For example, if exercises and sort are both
    // missing, the loop stops at exercises, which comes fifth, and never checks sort.
    missingId: {
      id = R.id.circuit;
      LinearLayout circuit = rootView.findViewById(id);
      if (circuit == null) {
        break missingId;
      }

      id = R.id.circuitText;
      NormalTextView circuitText = rootView.findViewById(id);
      if (circuitText == null) {
        break missingId;
      }

      // duration is looked up as a LinearLayout, so a view with this id of another type would fail
      // with ClassCastException, not with the missing-view exception.
      id = R.id.duration;
      LinearLayout duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.durationText;
      NormalTextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.exercises;
      TextView exercises = rootView.findViewById(id);
      if (exercises == null) {
        break missingId;
      }

      id = R.id.instructions;
      TextView instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.reset;
      LinearLayout reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.resetText;
      NormalTextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.sort;
      LinearLayout sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortText;
      NormalTextView sortText = rootView.findViewById(id);
      if (sortText == null) {
        break missingId;
      }

      // The root cast is done only once all ten lookups have succeeded.
      return new ItemProjectHeaderBinding((LinearLayout) rootView, circuit, circuitText, duration,
          durationText, exercises, instructions, reset, resetText, sort, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
