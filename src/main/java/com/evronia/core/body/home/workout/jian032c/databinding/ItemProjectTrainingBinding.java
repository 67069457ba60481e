/*
 * Gives typed access to the views of the item_project_training layout, so callers do not repeat
 * findViewById lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the container, icon, mask view and text in that order and stops at the first one it
 * cannot find. The root FrameLayout is stored in two fields, rootView_ and rootView, and getRoot
 * returns rootView_.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemProjectTrainingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View maskView;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both constructor
   * parameters.
   */
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView text;

  public ItemProjectTrainingBinding(@NonNull FrameLayout rootView_, @NonNull LinearLayout container,
      @NonNull ImageView icon, @NonNull View maskView, @NonNull FrameLayout rootView,
      @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.container = container;
    this.icon = icon;
    this.maskView = maskView;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemProjectTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; nothing is
    // attached until the addView below, which runs only on request.
    View root = inflater.inflate(R.layout.item_project_training, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectTrainingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = com.evronia.core.body.home.workout.jian032c.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = rootView.findViewById(id);
      if (maskView == null) {
        break missingId;
      }

      // The cast runs before the text lookup, so a root that is not a FrameLayout fails here with
      // ClassCastException instead of the missing-id exception.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = com.evronia.core.body.home.workout.jian032c.R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ItemProjectTrainingBinding(rootLayout, container, icon, maskView, rootLayout,
          text);
    }
    // id still holds the last id tried, which is the first one whose lookup returned null, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
