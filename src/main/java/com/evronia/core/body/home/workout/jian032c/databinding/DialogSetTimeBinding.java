/*
 * Wraps the dialog_set_time layout, exposing its RelativeLayout root and seven child views as
 * final fields; two of those views are WheelView instances. Callers can go through either inflate
 * overload, which inflates the layout detached and passes the root to bind. They can also call
 * bind directly on a view tree already built from this layout. bind resolves the ids one by one,
 * then either constructs the binding with all of them or throws for the first one that is absent.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.wheel.WheelView;

import text.StringDecoder;

public final class DialogSetTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BoldTextView action;

  @NonNull
  public final ImageView durationClose;

  @NonNull
  public final FrameLayout durationContainer;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final TextView timePoint;

  @NonNull
  public final WheelView wheelHour;

  @NonNull
  public final WheelView wheelMin;

  public DialogSetTimeBinding(@NonNull RelativeLayout rootView, @NonNull BoldTextView action,
      @NonNull ImageView durationClose, @NonNull FrameLayout durationContainer,
      @NonNull TextView durationTitle, @NonNull TextView timePoint, @NonNull WheelView wheelHour,
      @NonNull WheelView wheelMin) {
    this.rootView = rootView;
    this.action = action;
    this.durationClose = durationClose;
    this.durationContainer = durationContainer;
    this.durationTitle = durationTitle;
    this.timePoint = timePoint;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the root of the layout itself; passing true
    // would hand bind the parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_set_time, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The label lets each failed lookup jump past the return to the shared error code. Throughout,
    // id holds the id of the last lookup attempted.
    missingId: {
      id = R.id.action;
      BoldTextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.duration_close;
      ImageView durationClose = rootView.findViewById(id);
      if (durationClose == null) {
        break missingId;
      }

      id = R.id.duration_container;
      FrameLayout durationContainer = rootView.findViewById(id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.time_point;
      TextView timePoint = rootView.findViewById(id);
      if (timePoint == null) {
        break missingId;
      }

      id = R.id.wheel_hour;
      WheelView wheelHour = rootView.findViewById(id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.id.wheel_min;
      WheelView wheelMin = rootView.findViewById(id);
      if (wheelMin == null) {
        break missingId;
      }

      // The constructor is reached only after all seven lookups returned non-null, which keeps
      // every @NonNull field true.
      return new DialogSetTimeBinding((RelativeLayout) rootView, action, durationClose,
          durationContainer, durationTitle, timePoint, wheelHour, wheelMin);
    }
    // For example, a layout lacking wheel_min fails here with id equal to R.id.wheel_min, after
    // the six earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
