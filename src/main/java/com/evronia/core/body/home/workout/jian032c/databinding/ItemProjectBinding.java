/*
 * Wraps the item_project layout, whose LinearLayout root holds the TextViews duration, name and
 * rest and an ImageView named icon. The inflate overloads inflate the layout detached and then
 * call bind. bind checks the four ids in order and throws a NullPointerException naming the first
 * one it does not find.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView rest;

  public ItemProjectBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull TextView rest) {
    this.rootView = rootView;
    this.duration = duration;
    this.icon = icon;
    this.name = name;
    this.rest = rest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // without being added; adding is left to the branch below.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in the order duration, icon, name, rest, and the first one that fails
    // decides the reported id.
    missingId: {
      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // The fully qualified name refers to the same R class as the import, so this is the same id
      // as R.id.icon.
      id = com.evronia.core.body.home.workout.jian032c.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rest;
      TextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type only fails after all four
      // children are found.
      return new ItemProjectBinding((LinearLayout) rootView, duration, icon, name, rest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
