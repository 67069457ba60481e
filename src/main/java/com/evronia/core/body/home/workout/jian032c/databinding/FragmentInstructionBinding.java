/*
 * Binds the fragment_instruction layout to final fields: a ScrollView root holding an ExoPlayer
 * PlayerView and three text views. inflate produces the view tree without attaching it first, then
 * bind looks up the four children in order. bind constructs the binding only when all four are
 * present. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;
import com.google.android.exoplayer2.ui.PlayerView;

import text.StringDecoder;

public final class FragmentInstructionBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final PlayerView actionCover;

  @NonNull
  public final BoldTextView actionIndex;

  @NonNull
  public final BoldTextView actionName;

  @NonNull
  public final NormalTextView actionsContent;

  public FragmentInstructionBinding(@NonNull ScrollView rootView,
      @NonNull PlayerView actionCover, @NonNull BoldTextView actionIndex,
      @NonNull BoldTextView actionName, @NonNull NormalTextView actionsContent) {
    this.rootView = rootView;
    this.actionCover = actionCover;
    this.actionIndex = actionIndex;
    this.actionName = actionName;
    this.actionsContent = actionsContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root, while false keeps
    // the return value the ScrollView root that bind expects.
    View root = inflater.inflate(R.layout.fragment_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Checks run in the order the fields are declared; the first null lookup ends the block, so
    // later ids are never queried.
    missingId: {
      id = R.id.action_cover;
      PlayerView actionCover = rootView.findViewById(id);
      if (actionCover == null) {
        break missingId;
      }

      id = R.id.action_index;
      BoldTextView actionIndex = rootView.findViewById(id);
      if (actionIndex == null) {
        break missingId;
      }

      id = R.id.action_name;
      BoldTextView actionName = rootView.findViewById(id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.actions_content;
      NormalTextView actionsContent = rootView.findViewById(id);
      if (actionsContent == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with a different root type would throw
      // ClassCastException here.
      return new FragmentInstructionBinding((ScrollView) rootView, actionCover, actionIndex,
          actionName, actionsContent);
    }
    // If action_name is missing, for instance, id still holds R.id.action_name and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
