/*
 * Collects typed references to eighteen child views of a layout whose root is a LinearLayout,
 * among them seven TextViews named day0 through day6. Either inflate overload inflates the layout
 * and calls bind. bind queries each id in field order and, once every view is found, passes them
 * all to the constructor. The first id that yields no view stops binding with a
 * NullPointerException that carries that id's resource name, so bind never returns an instance
 * with a null field. The binding only stores references and adds no behaviour of its own.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * day0 through day6 are seven separate fields rather than an array, so code that walks them by
   * index has to map each number to its field itself.
   */
  @NonNull
  public final TextView day0;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final TextView getReminders;

  @NonNull
  public final View moreBtn;

  @NonNull
  public final BoldTextView reminderClock;

  @NonNull
  public final TextView reminderDesc;

  @NonNull
  public final FrameLayout reminderParent;

  @NonNull
  public final ImageView reminderTrigger;

  @NonNull
  public final BoldTextView saveReminder;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRepeat;

  /**
   * Parameters are positional, and many share the TextView type, so passing two day views in
   * swapped order still compiles and binds the wrong widgets.
   */
  public ActivityReminderBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView day0, @NonNull TextView day1, @NonNull TextView day2, @NonNull TextView day3,
      @NonNull TextView day4, @NonNull TextView day5, @NonNull TextView day6,
      @NonNull LinearLayout durationContainer, @NonNull TextView getReminders,
      @NonNull View moreBtn, @NonNull BoldTextView reminderClock, @NonNull TextView reminderDesc,
      @NonNull FrameLayout reminderParent, @NonNull ImageView reminderTrigger,
      @NonNull BoldTextView saveReminder, @NonNull TextView title, @NonNull TextView tvRepeat) {
    this.rootView = rootView;
    this.back = back;
    this.day0 = day0;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.durationContainer = durationContainer;
    this.getReminders = getReminders;
    this.moreBtn = moreBtn;
    this.reminderClock = reminderClock;
    this.reminderDesc = reminderDesc;
    this.reminderParent = reminderParent;
    this.reminderTrigger = reminderTrigger;
    this.saveReminder = saveReminder;
    this.title = title;
    this.tvRepeat = tvRepeat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching happens
    // below, because inflating with attach set to true would return the parent instead of the
    // layout root.
    View root = inflater.inflate(2131558445, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block, and id still holds the id that found
    // nothing.
    missingId: {
      id = 2131361963;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      // The day lookups run from day0 to day6 in order; if day3 were missing, day0 through day2
      // would already be found and the exception would name the id assigned just before the day3
      // lookup.
      id = 2131362062;
      TextView day0 = rootView.findViewById(id);
      if (day0 == null) {
        break missingId;
      }

      id = 2131362063;
      TextView day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = 2131362064;
      TextView day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = 2131362065;
      TextView day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = 2131362066;
      TextView day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = 2131362067;
      TextView day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }

      id = 2131362068;
      TextView day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }

      id = 2131362113;
      LinearLayout durationContainer = rootView.findViewById(id);
      if (durationContainer == null) {
        break missingId;
      }

      id = 2131362208;
      TextView getReminders = rootView.findViewById(id);
      if (getReminders == null) {
        break missingId;
      }

      id = 2131362324;
      // The lookup asks only for a View, so no ClassCastException can arise here whatever the
      // layout puts at this id.
      View moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = 2131362445;
      BoldTextView reminderClock = rootView.findViewById(id);
      if (reminderClock == null) {
        break missingId;
      }

      id = 2131362446;
      TextView reminderDesc = rootView.findViewById(id);
      if (reminderDesc == null) {
        break missingId;
      }

      id = 2131362447;
      FrameLayout reminderParent = rootView.findViewById(id);
      if (reminderParent == null) {
        break missingId;
      }

      id = 2131362448;
      ImageView reminderTrigger = rootView.findViewById(id);
      if (reminderTrigger == null) {
        break missingId;
      }

      id = 2131362478;
      BoldTextView saveReminder = rootView.findViewById(id);
      if (saveReminder == null) {
        break missingId;
      }

      // R.id.title is taken from the app's own R class, which this file imports.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362656;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new ActivityReminderBinding((LinearLayout) rootView, back, day0, day1, day2, day3,
          day4, day5, day6, durationContainer, getReminders, moreBtn, reminderClock, reminderDesc,
          reminderParent, reminderTrigger, saveReminder, title, tvRepeat);
    }
    // getResourceName turns the failed numeric id into its package:type/name form, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by that resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
