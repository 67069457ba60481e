/*
 * Binds a layout whose FrameLayout root holds a badge ImageView and a day TextView. inflate can
 * attach the view to a parent itself or leave that to the caller. bind finds both children and
 * throws if either is absent.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import text.StringDecoder;

public final class CalendarDayLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView calendarBadge;

  @NonNull
  public final TextView calendarDay;

  public CalendarDayLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView calendarBadge,
      @NonNull TextView calendarDay) {
    this.rootView = rootView;
    this.calendarBadge = calendarBadge;
    this.calendarDay = calendarDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is not yet in any hierarchy, so the caller adds
    // it; passing true adds it to parent at once and then requires parent to be non-null.
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // calendarBadge is checked first, so if both children are missing the message names the
      // badge's id, 2131361992, not the day's.
      id = 2131361992;
      ImageView calendarBadge = (ImageView) rootView.findViewById(id);
      if (calendarBadge == null) {
        break missingId;
      }

      id = 2131361993;
      TextView calendarDay = (TextView) rootView.findViewById(id);
      if (calendarDay == null) {
        break missingId;
      }

      return new CalendarDayLayoutBinding((FrameLayout) rootView, calendarBadge, calendarDay);
    }
    // getResourceName turns the id left over from the failed lookup into a readable resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
