/*
 * Binds a layout whose FrameLayout root holds five custom views, one each of WorkPauseView,
 * WorkPrepareView, WorkQuitView, WorkRestView and WorkStartView. inflate creates the tree and
 * passes it to bind. bind finds each child by id and either returns a binding that holds all five
 * or throws, naming the first one that is absent. The fields are final and set once in the
 * constructor, so a binding keeps referring to the same view instances.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkPauseView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkPrepareView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkQuitView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkRestView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.WorkStartView;

import text.StringDecoder;

public final class ActivityTrainingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WorkPauseView trainingPause;

  @NonNull
  public final WorkPrepareView trainingPrepare;

  @NonNull
  public final WorkQuitView trainingQuit;

  @NonNull
  public final WorkRestView trainingRest;

  @NonNull
  public final WorkStartView trainingStart;

  /**
   * The constructor does no checks of its own; bind is what makes sure each argument was found
   * before calling it.
   */
  public ActivityTrainingBinding(@NonNull FrameLayout rootView,
      @NonNull WorkPauseView trainingPause, @NonNull WorkPrepareView trainingPrepare,
      @NonNull WorkQuitView trainingQuit, @NonNull WorkRestView trainingRest,
      @NonNull WorkStartView trainingStart) {
    this.rootView = rootView;
    this.trainingPause = trainingPause;
    this.trainingPrepare = trainingPrepare;
    this.trainingQuit = trainingQuit;
    this.trainingRest = trainingRest;
    this.trainingStart = trainingStart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is in no hierarchy yet, and the caller must add
    // it; true adds it to parent at once, so parent must then be non-null.
    View root = inflater.inflate(2131558453, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported. For example, if both the rest and start views are absent, id is left at 2131362625
    // and the rest view is named.
    missingId: {
      id = 2131362621;
      // The cast fails with ClassCastException if the view under this id is of another class. A
      // null result passes the cast and is caught by the check below.
      WorkPauseView trainingPause = (WorkPauseView) rootView.findViewById(id);
      if (trainingPause == null) {
        break missingId;
      }

      id = 2131362622;
      WorkPrepareView trainingPrepare = (WorkPrepareView) rootView.findViewById(id);
      if (trainingPrepare == null) {
        break missingId;
      }

      id = 2131362624;
      WorkQuitView trainingQuit = (WorkQuitView) rootView.findViewById(id);
      if (trainingQuit == null) {
        break missingId;
      }

      id = 2131362625;
      WorkRestView trainingRest = (WorkRestView) rootView.findViewById(id);
      if (trainingRest == null) {
        break missingId;
      }

      id = 2131362627;
      WorkStartView trainingStart = (WorkStartView) rootView.findViewById(id);
      if (trainingStart == null) {
        break missingId;
      }

      return new ActivityTrainingBinding((FrameLayout) rootView, trainingPause, trainingPrepare,
          trainingQuit, trainingRest, trainingStart);
    }
    // Reached only through a break, so id is the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
