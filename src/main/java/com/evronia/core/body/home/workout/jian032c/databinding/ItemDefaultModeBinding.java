/*
 * Binds the item_default_mode layout, whose ConstraintLayout root holds a BoldTextView with the id
 * default_mode and a TextView with the id set. inflate creates the tree and always routes it
 * through bind. bind looks up both children in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class ItemDefaultModeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView defaultMode;

  @NonNull
  public final TextView set;

  public ItemDefaultModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView defaultMode, @NonNull TextView set) {
    this.rootView = rootView;
    this.defaultMode = defaultMode;
    this.set = set;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_default_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultModeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // There are just two lookups; if default_mode is missing, the set lookup never runs, so a
    // second missing id goes unreported until the first one is present.
    missingId: {
      id = R.id.default_mode;
      BoldTextView defaultMode = rootView.findViewById(id);
      if (defaultMode == null) {
        break missingId;
      }

      id = R.id.set;
      TextView set = rootView.findViewById(id);
      if (set == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another root type fails here with
      // ClassCastException.
      return new ItemDefaultModeBinding((ConstraintLayout) rootView, defaultMode, set);
    }
    // The message joins a StringDecoder prefix with the resource name of the id left in id.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
