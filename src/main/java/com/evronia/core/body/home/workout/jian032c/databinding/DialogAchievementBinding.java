/*
 * Binds a layout with a LinearLayout root to four children: a title-style TextView, a
 * NormalTextView for a description, an ImageView and a BoldTextView. inflate builds the tree and
 * hands it to bind. bind looks each child up in declaration order and returns a binding only when
 * all four exist; otherwise it throws, naming the first one missing. The two custom text types
 * come from the app's widget package, and the layout must use exactly those classes under these
 * ids.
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

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class DialogAchievementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView achievement;

  @NonNull
  public final NormalTextView achievementDesc;

  @NonNull
  public final ImageView achievementImage;

  @NonNull
  public final BoldTextView ok;

  public DialogAchievementBinding(@NonNull LinearLayout rootView, @NonNull TextView achievement,
      @NonNull NormalTextView achievementDesc, @NonNull ImageView achievementImage,
      @NonNull BoldTextView ok) {
    this.rootView = rootView;
    this.achievement = achievement;
    this.achievementDesc = achievementDesc;
    this.achievementImage = achievementImage;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent here only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(2131558501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each break leaves id at the value of the failed lookup. For example, if achievementImage is
    // absent, id stays 2131361842, and the message names that view even if ok is missing too.
    missingId: {
      id = 2131361840;
      TextView achievement = (TextView) rootView.findViewById(id);
      if (achievement == null) {
        break missingId;
      }

      id = 2131361841;
      // The cast requires the view under this id to be a NormalTextView; a plain TextView there
      // throws ClassCastException rather than the missing-view error.
      NormalTextView achievementDesc = (NormalTextView) rootView.findViewById(id);
      if (achievementDesc == null) {
        break missingId;
      }

      id = 2131361842;
      ImageView achievementImage = (ImageView) rootView.findViewById(id);
      if (achievementImage == null) {
        break missingId;
      }

      id = 2131362377;
      // Same rule for ok: it must be a BoldTextView, not just any TextView.
      BoldTextView ok = (BoldTextView) rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      return new DialogAchievementBinding((LinearLayout) rootView, achievement, achievementDesc,
          achievementImage, ok);
    }
    // Reached only after a break, so id holds the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
