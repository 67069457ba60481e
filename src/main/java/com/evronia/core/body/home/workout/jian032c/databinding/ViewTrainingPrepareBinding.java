/*
 * Holds typed references to the two text views, ready and go, of the preparation layout. inflate
 * attaches the layout's views to the given parent and binds against that parent. bind looks up
 * both ids in order and throws, naming the missing id, if either is absent.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ViewTrainingPrepareBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView ready;

  public ViewTrainingPrepareBinding(@NonNull View rootView, @NonNull TextView go,
      @NonNull TextView ready) {
    this.rootView = rootView;
    this.go = go;
    this.ready = ready;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTrainingPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // Attaching makes the parent the binding root. A view with the same id already inside the
    // parent, ahead of the newly added children, would be found first.
    inflater.inflate(R.layout.view_training_prepare, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTrainingPrepareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.go;
      TextView go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.ready;
      TextView ready = rootView.findViewById(id);
      if (ready == null) {
        break missingId;
      }

      return new ViewTrainingPrepareBinding(rootView, go, ready);
    }
    // id is the constant of whichever lookup broke out: R.id.go if go is absent, otherwise
    // R.id.ready.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
