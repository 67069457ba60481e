/*
 * Binds the item_project_sort layout, exposing its RelativeLayout root, two ImageViews named drag
 * and icon, and two TextViews named duration and name. The inflate overloads inflate detached and
 * then call bind. bind searches drag, duration, icon and name in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemProjectSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView drag;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  public ItemProjectSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drag,
      @NonNull TextView duration, @NonNull ImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.drag = drag;
    this.duration = duration;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root inherits layout parameters from parent but is not yet added; it is added next only
    // if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_project_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSortBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Because drag is checked first, a layout that lacks both drag and name reports only drag.
    missingId: {
      id = R.id.drag;
      ImageView drag = rootView.findViewById(id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      // This fully qualified R is the same class as the imported one, so this reads the same icon
      // id.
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

      // The RelativeLayout cast is done last, after all four children are found, so a root of the
      // wrong type fails here.
      return new ItemProjectSortBinding((RelativeLayout) rootView, drag, duration, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
