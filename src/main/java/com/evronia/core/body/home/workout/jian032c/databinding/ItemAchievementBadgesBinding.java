/*
 * Wraps the item_achievement_badges layout, a LinearLayout root with one TextView, so callers read
 * the view through a field. bind performs the single id lookup. If the view is absent, bind throws
 * a NullPointerException carrying the resource name.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemAchievementBadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView badges;

  public ItemAchievementBadgesBinding(@NonNull LinearLayout rootView, @NonNull TextView badges) {
    this.rootView = rootView;
    this.badges = badges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout root that bind wraps,
    // while parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.item_achievement_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBadgesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.badges;
      TextView badges = rootView.findViewById(id);
      if (badges == null) {
        break missingId;
      }

      // Reached only after badges resolved; the root must also be a LinearLayout for the cast.
      return new ItemAchievementBadgesBinding((LinearLayout) rootView, badges);
    }
    // getResourceName turns the numeric id into its package:id/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
