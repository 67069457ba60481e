/*
 * Binds the watch widget layout to its frame image, oval progress bar and title text. inflate
 * places the layout's views directly inside the required parent and binds against that parent, so
 * the binding root is the parent. bind checks the three ids in order and throws, naming the first
 * missing one, before any binding object is created.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.OvalProgressBar;

import text.StringDecoder;

public final class ViewTrainingWatchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView watchFrame;

  /**
   * Typed as OvalProgressBar, so the view with watch_progress must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final OvalProgressBar watchProgress;

  @NonNull
  public final TextView watchTitle;

  public ViewTrainingWatchBinding(@NonNull View rootView, @NonNull ImageView watchFrame,
      @NonNull OvalProgressBar watchProgress, @NonNull TextView watchTitle) {
    this.rootView = rootView;
    this.watchFrame = watchFrame;
    this.watchProgress = watchProgress;
    this.watchTitle = watchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingWatchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    inflater.inflate(R.layout.view_training_watch, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrainingWatchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.watch_frame;
      ImageView watchFrame = rootView.findViewById(id);
      if (watchFrame == null) {
        break missingId;
      }

      id = R.id.watch_progress;
      OvalProgressBar watchProgress = rootView.findViewById(id);
      if (watchProgress == null) {
        break missingId;
      }

      id = R.id.watch_title;
      TextView watchTitle = rootView.findViewById(id);
      if (watchTitle == null) {
        break missingId;
      }

      return new ViewTrainingWatchBinding(rootView, watchFrame, watchProgress, watchTitle);
    }
    // If watch_frame and watch_progress resolve but watch_title does not, id is R.id.watch_title
    // here and its resource name is appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
