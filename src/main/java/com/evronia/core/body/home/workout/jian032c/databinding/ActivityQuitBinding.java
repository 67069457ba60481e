/*
 * Binds the three children of a layout whose root is a LinearLayout: one FrameLayout and two
 * BoldTextView widgets. inflate inflates the layout and passes its root to bind. bind looks up
 * each child by id in field order and either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class ActivityQuitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adwrapper;

  @NonNull
  public final BoldTextView quitBtn;

  @NonNull
  public final BoldTextView stayBtn;

  public ActivityQuitBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adwrapper,
      @NonNull BoldTextView quitBtn, @NonNull BoldTextView stayBtn) {
    this.rootView = rootView;
    this.adwrapper = adwrapper;
    this.quitBtn = quitBtn;
    this.stayBtn = stayBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done separately so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(2131558444, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break lands at the throw, with id holding the lookup that failed.
    missingId: {
      id = 2131361882;
      FrameLayout adwrapper = rootView.findViewById(id);
      if (adwrapper == null) {
        break missingId;
      }

      id = 2131362432;
      BoldTextView quitBtn = rootView.findViewById(id);
      if (quitBtn == null) {
        break missingId;
      }

      id = 2131362561;
      BoldTextView stayBtn = rootView.findViewById(id);
      if (stayBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityQuitBinding((LinearLayout) rootView, adwrapper, quitBtn, stayBtn);
    }
    // getResourceName resolves the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
