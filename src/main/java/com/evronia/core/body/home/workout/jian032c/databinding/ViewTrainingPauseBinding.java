/*
 * Binds the pause overlay layout to typed fields, so callers reach its video cover, cover
 * container, instruction text, quit and resume actions and title without repeated lookups. inflate
 * adds the layout's views straight into a caller-supplied parent and then hands that parent to
 * bind. bind finds each child by id in a fixed order and stops at the first absent one. A
 * successful bind yields a holder whose final fields are all non-null; a failed one throws with
 * the missing view's resource name.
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
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringDecoder;

public final class ViewTrainingPauseBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final PlayerView pauseCover;

  @NonNull
  public final FrameLayout pauseCoverContainer;

  @NonNull
  public final BoldTextView pauseInstruction;

  @NonNull
  public final BoldTextView pauseQuitAction;

  @NonNull
  public final BoldTextView pauseResumeAction;

  @NonNull
  public final TextView pauseTitle;

  public ViewTrainingPauseBinding(@NonNull View rootView, @NonNull PlayerView pauseCover,
      @NonNull FrameLayout pauseCoverContainer, @NonNull BoldTextView pauseInstruction,
      @NonNull BoldTextView pauseQuitAction, @NonNull BoldTextView pauseResumeAction,
      @NonNull TextView pauseTitle) {
    this.rootView = rootView;
    this.pauseCover = pauseCover;
    this.pauseCoverContainer = pauseCoverContainer;
    this.pauseInstruction = pauseInstruction;
    this.pauseQuitAction = pauseQuitAction;
    this.pauseResumeAction = pauseResumeAction;
    this.pauseTitle = pauseTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingPauseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, because the layout is attached to the parent and
    // the parent becomes the binding root.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // The two-argument inflate with a non-null parent attaches the new views to it and returns the
    // parent. The return value is therefore unused, and bind searches the parent's whole subtree,
    // including any views it already held.
    inflater.inflate(R.layout.view_training_pause, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrainingPauseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pause_cover;
      PlayerView pauseCover = rootView.findViewById(id);
      if (pauseCover == null) {
        break missingId;
      }

      id = R.id.pause_cover_container;
      FrameLayout pauseCoverContainer = rootView.findViewById(id);
      if (pauseCoverContainer == null) {
        break missingId;
      }

      id = R.id.pause_instruction;
      BoldTextView pauseInstruction = rootView.findViewById(id);
      if (pauseInstruction == null) {
        break missingId;
      }

      id = R.id.pause_quit_action;
      BoldTextView pauseQuitAction = rootView.findViewById(id);
      if (pauseQuitAction == null) {
        break missingId;
      }

      id = R.id.pause_resume_action;
      BoldTextView pauseResumeAction = rootView.findViewById(id);
      if (pauseResumeAction == null) {
        break missingId;
      }

      id = R.id.pause_title;
      TextView pauseTitle = rootView.findViewById(id);
      if (pauseTitle == null) {
        break missingId;
      }

      return new ViewTrainingPauseBinding(rootView, pauseCover, pauseCoverContainer,
          pauseInstruction, pauseQuitAction, pauseResumeAction, pauseTitle);
    }
    // Reached only via break, so id still holds the constant of the lookup that failed. For
    // example, it is R.id.pause_instruction when the first two views were found, and that resource
    // name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
