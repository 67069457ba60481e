/*
 * Binds five children of a layout whose root is a LinearLayout, with a RelativeLayout header and a
 * RecyclerView among them. inflate passes the inflated root to bind. bind looks up each id in
 * field order and throws a NullPointerException naming the first one that is absent; otherwise it
 * builds the instance. The recycler id comes from a library's R class, while the title id comes
 * from the app's R.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import text.StringDecoder;

public final class ActivitySortingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as a RelativeLayout, so bind casts to it, and a different class at this id fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  public ActivitySortingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout header, @NonNull RecyclerView recyclerView, @NonNull TextView save,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.recyclerView = recyclerView;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done below, because attaching
    // during inflation would return the parent instead of the layout root.
    View root = inflater.inflate(2131558448, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, with id holding the id that found nothing.
    missingId: {
      id = 2131361963;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131362221;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // R is imported from a library here, so this is the library's recycler_view id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362475;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The name R already refers to the imported library class, so the app's own title id needs
      // its fully qualified class name.
      id = com.evronia.core.body.home.workout.jian032c.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySortingBinding((LinearLayout) rootView, back, header, recyclerView, save,
          title);
    }
    // getResourceName resolves the failed id for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
