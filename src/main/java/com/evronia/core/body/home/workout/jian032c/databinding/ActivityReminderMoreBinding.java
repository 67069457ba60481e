/*
 * Binds five children of a layout whose root is a LinearLayout: an ImageView, a TextView and three
 * views typed only as View. inflate passes the inflated root to bind, which checks each id in
 * turn. bind throws a NullPointerException naming the first id that finds nothing, and otherwise
 * returns an instance holding all five views.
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

public final class ActivityReminderMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * The three switch fields are typed as plain View, so callers must cast before using any
   * widget-specific method.
   */
  @NonNull
  public final View eyeSwitch;

  @NonNull
  public final View standSwitch;

  @NonNull
  public final TextView title;

  @NonNull
  public final View waterSwitch;

  public ActivityReminderMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBtn,
      @NonNull View eyeSwitch, @NonNull View standSwitch, @NonNull TextView title,
      @NonNull View waterSwitch) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.eyeSwitch = eyeSwitch;
    this.standSwitch = standSwitch;
    this.title = title;
    this.waterSwitch = waterSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so that bind gets the
    // layout root rather than the parent.
    View root = inflater.inflate(2131558446, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each break jumps to the throw with id holding the lookup that failed, so only the first
    // missing view is reported.
    missingId: {
      id = 2131361964;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = 2131362187;
      View eyeSwitch = rootView.findViewById(id);
      if (eyeSwitch == null) {
        break missingId;
      }

      id = 2131362548;
      View standSwitch = rootView.findViewById(id);
      if (standSwitch == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362677;
      View waterSwitch = rootView.findViewById(id);
      if (waterSwitch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityReminderMoreBinding((LinearLayout) rootView, backBtn, eyeSwitch,
          standSwitch, title, waterSwitch);
    }
    // getResourceName resolves the failed id to its full name and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
