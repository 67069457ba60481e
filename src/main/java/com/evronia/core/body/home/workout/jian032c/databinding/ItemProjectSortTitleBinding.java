/*
 * Binds the item_project_sort_title layout, exposing its FrameLayout root and a single TextView
 * named desc. The inflate overloads create the tree and call bind. bind builds the binding only if
 * desc is found, and otherwise throws a NullPointerException whose message ends with desc's
 * resource name.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemProjectSortTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  public ItemProjectSortTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView desc) {
    this.rootView = rootView;
    this.desc = desc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectSortTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSortTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters, and is
    // attached afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_project_sort_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSortTitleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With only one lookup, a failure here always reports desc.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after desc is found.
      return new ItemProjectSortTitleBinding((FrameLayout) rootView, desc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
