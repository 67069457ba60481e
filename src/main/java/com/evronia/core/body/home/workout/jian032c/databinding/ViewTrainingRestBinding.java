/*
 * Binds the rest-period layout: the ad wrapper, the rest and skip containers, the rest time text
 * and the skip action. inflate attaches the layout's views to a required parent and binds against
 * that parent, so the parent becomes the root. bind resolves five ids in order and throws with the
 * resource name of the first missing view; otherwise it returns a holder of final, non-null
 * fields.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class ViewTrainingRestBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout adwrapper;

  @NonNull
  public final FrameLayout restLayout;

  @NonNull
  public final TextView restTime;

  @NonNull
  public final BoldTextView skip;

  @NonNull
  public final FrameLayout skipLayout;

  public ViewTrainingRestBinding(@NonNull View rootView, @NonNull FrameLayout adwrapper,
      @NonNull FrameLayout restLayout, @NonNull TextView restTime, @NonNull BoldTextView skip,
      @NonNull FrameLayout skipLayout) {
    this.rootView = rootView;
    this.adwrapper = adwrapper;
    this.restLayout = restLayout;
    this.restTime = restTime;
    this.skip = skip;
    this.skipLayout = skipLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingRestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, so a null parent surfaces here rather than inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    inflater.inflate(R.layout.view_training_rest, parent);
    // The parent is passed as the root because inflate added the views into it and returned it.
    // The children have no single root of their own here.
    return bind(parent);
  }

  @NonNull
  public static ViewTrainingRestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.adwrapper;
      FrameLayout adwrapper = rootView.findViewById(id);
      if (adwrapper == null) {
        break missingId;
      }

      id = R.id.rest_layout;
      FrameLayout restLayout = rootView.findViewById(id);
      if (restLayout == null) {
        break missingId;
      }

      id = R.id.rest_time;
      TextView restTime = rootView.findViewById(id);
      if (restTime == null) {
        break missingId;
      }

      id = R.id.skip;
      BoldTextView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.skip_layout;
      FrameLayout skipLayout = rootView.findViewById(id);
      if (skipLayout == null) {
        break missingId;
      }

      return new ViewTrainingRestBinding(rootView, adwrapper, restLayout, restTime, skip,
          skipLayout);
    }
    // Reached only by a break. For example, if adwrapper and rest_layout exist but rest_time is
    // missing, id equals R.id.rest_time and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
