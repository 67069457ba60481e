/*
 * Binds the menu layout. inflate creates it from R.layout.activity_menu, and bind finds a Title
 * header and a RecyclerView under a ConstraintLayout root. If either lookup fails, bind throws
 * with the missing view's resource name.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.Title;

import text.StringDecoder;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Title header;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Title header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The root is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // The header is looked up first, so when both views are absent the error names the header id.
    missingId: {
      id = R.id.header;
      Title header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The recycler view id is taken from the androidx.preference.ktx R class.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a ConstraintLayout.
      return new ActivityMenuBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
