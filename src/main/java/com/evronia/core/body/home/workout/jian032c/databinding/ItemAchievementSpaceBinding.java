/*
 * Wraps the item_achievement_space layout, whose root is the only bound view, so rootView and
 * space point to the same object. inflate creates the view, optionally adds it to a parent and
 * passes it to bind, which does no id lookup and no cast.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemAchievementSpaceBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View space;

  public ItemAchievementSpaceBinding(@NonNull View rootView, @NonNull View space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_achievement_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // The same view fills both fields because the layout's root is the space view itself, so any
    // View type is accepted.
    return new ItemAchievementSpaceBinding(rootView, rootView);
  }
}
