/*
 * Binds the main exercise screen: a RelativeLayout holding a player view, a divider, a progress
 * bar and its container, a RecyclerView, name, circuit and instruction texts, a sound icon and a
 * watch widget. inflate builds a new root from the layout, adds it to the parent only when asked,
 * and passes that root to bind. bind looks up eleven children in a fixed order and breaks to the
 * error path at the first absent one, so the exception names exactly one id. On success every
 * field is non-null and the root is cast to RelativeLayout.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkWatchView;
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringDecoder;

public final class ViewTrainingStartBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlayerView gifView;

  @NonNull
  public final View lineView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout trainingActionText;

  @NonNull
  public final TextView trainingCircuit;

  @NonNull
  public final BoldTextView trainingName;

  @NonNull
  public final ProgressBar trainingProgress;

  @NonNull
  public final ImageView trainingSound;

  @NonNull
  public final TextView trainingText;

  @NonNull
  public final WorkWatchView trainingWatch;

  public ViewTrainingStartBinding(@NonNull RelativeLayout rootView, @NonNull PlayerView gifView,
      @NonNull View lineView, @NonNull FrameLayout progressContainer,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout trainingActionText,
      @NonNull TextView trainingCircuit, @NonNull BoldTextView trainingName,
      @NonNull ProgressBar trainingProgress, @NonNull ImageView trainingSound,
      @NonNull TextView trainingText, @NonNull WorkWatchView trainingWatch) {
    this.rootView = rootView;
    this.gifView = gifView;
    this.lineView = lineView;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.trainingActionText = trainingActionText;
    this.trainingCircuit = trainingCircuit;
    this.trainingName = trainingName;
    this.trainingProgress = trainingProgress;
    this.trainingSound = trainingSound;
    this.trainingText = trainingText;
    this.trainingWatch = trainingWatch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached view; callers add getRoot to a hierarchy themselves.
   */
  @NonNull
  public static ViewTrainingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTrainingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the new layout root, not the
    // parent. The parent only informs the layout params.
    View root = inflater.inflate(R.layout.view_training_start, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTrainingStartBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gif_view;
      PlayerView gifView = rootView.findViewById(id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = rootView.findViewById(id);
      if (progressContainer == null) {
        break missingId;
      }

      // This id constant is taken from the androidx.preference.ktx R class rather than the app's
      // R. The layout's RecyclerView must carry that same id value for this lookup to succeed.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.training_action_text;
      FrameLayout trainingActionText = rootView.findViewById(id);
      if (trainingActionText == null) {
        break missingId;
      }

      id = R.id.training_circuit;
      TextView trainingCircuit = rootView.findViewById(id);
      if (trainingCircuit == null) {
        break missingId;
      }

      id = R.id.training_name;
      BoldTextView trainingName = rootView.findViewById(id);
      if (trainingName == null) {
        break missingId;
      }

      id = R.id.training_progress;
      ProgressBar trainingProgress = rootView.findViewById(id);
      if (trainingProgress == null) {
        break missingId;
      }

      id = R.id.training_sound;
      ImageView trainingSound = rootView.findViewById(id);
      if (trainingSound == null) {
        break missingId;
      }

      id = R.id.training_text;
      TextView trainingText = rootView.findViewById(id);
      if (trainingText == null) {
        break missingId;
      }

      id = R.id.training_watch;
      // The generic findViewById result is cast on assignment. If the view with this id were not a
      // WorkWatchView, this line would throw ClassCastException instead of breaking out.
      WorkWatchView trainingWatch = rootView.findViewById(id);
      if (trainingWatch == null) {
        break missingId;
      }

      // The RelativeLayout cast means bind works only on roots of that type; any other view throws
      // ClassCastException after all lookups pass.
      return new ViewTrainingStartBinding((RelativeLayout) rootView, gifView, lineView,
          progressContainer, recyclerView, trainingActionText, trainingCircuit, trainingName,
          trainingProgress, trainingSound, trainingText, trainingWatch);
    }
    // For instance, if only training_sound is missing, the first eight lookups pass and id is
    // R.id.training_sound when its name is read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
