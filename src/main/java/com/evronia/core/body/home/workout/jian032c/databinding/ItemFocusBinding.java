/*
 * Binds item_focus: a LinearLayout root containing a RecyclerView and a title TextView. inflate
 * creates the hierarchy and hands it to bind. bind finds focus_recycler and then focus_title, and
 * stops at the first missing id with a NullPointerException that names it. Nothing in the binding
 * configures the RecyclerView; it is stored exactly as found.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemFocusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView focusRecycler;

  @NonNull
  public final TextView focusTitle;

  public ItemFocusBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView focusRecycler,
      @NonNull TextView focusTitle) {
    this.rootView = rootView;
    this.focusRecycler = focusRecycler;
    this.focusTitle = focusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, the parent only informs the root's layout params; attaching then happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // The labelled block ends in the return on success; breaking out of it is the only way to
    // reach the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.focus_recycler;
      RecyclerView focusRecycler = rootView.findViewById(id);
      if (focusRecycler == null) {
        break missingId;
      }

      id = R.id.focus_title;
      TextView focusTitle = rootView.findViewById(id);
      if (focusTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFocusBinding((LinearLayout) rootView, focusRecycler, focusTitle);
    }
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
