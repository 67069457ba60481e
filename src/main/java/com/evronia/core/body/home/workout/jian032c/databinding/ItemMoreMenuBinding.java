/*
 * Binds the item_more_menu layout, exposing its root LinearLayout, an ImageView and a TextView as
 * final fields. The inflate overloads create the tree and delegate to bind, which looks up
 * menuIcon and then menuName. A missing view stops bind with a NullPointerException that names its
 * resource.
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

public final class ItemMoreMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuName;

  public ItemMoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull TextView menuName) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuName = menuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_menu, parent, false);
    // Adds the root to parent only after a detached inflate, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreMenuBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // menuIcon is searched first, so if both views are missing the message names menuIcon.
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menuName;
      TextView menuName = rootView.findViewById(id);
      if (menuName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type fails here with
      // ClassCastException instead of at the start.
      return new ItemMoreMenuBinding((LinearLayout) rootView, menuIcon, menuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
