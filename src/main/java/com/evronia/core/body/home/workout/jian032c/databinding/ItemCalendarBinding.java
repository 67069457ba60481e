/*
 * Binds the item_calendar layout: a LinearLayout root holding a CalendarView, a BoldTextView for
 * the month text, an empty TextView, a legend LinearLayout with seven TextViews, and two
 * ImageViews, next and pre. inflate builds the tree and routes it through bind. bind finds all
 * thirteen children by id in declaration order and throws at the first one that is absent, naming
 * it. Only bind yields a checked instance; the public constructor accepts whatever it is passed.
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
import com.evronia.core.body.home.workout.jian032c.calendar.CalendarView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final BoldTextView currentMonthText;

  @NonNull
  public final TextView empty;

  /**
   * Looked up from the root like the seven legend texts, so bind does not check that those texts
   * actually sit inside this layout.
   */
  @NonNull
  public final LinearLayout legendLayout;

  /**
   * The legend is seven separate fields rather than an array, so code that fills it has to address
   * each one by its numbered name.
   */
  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final TextView legendText3;

  @NonNull
  public final TextView legendText4;

  @NonNull
  public final TextView legendText5;

  @NonNull
  public final TextView legendText6;

  @NonNull
  public final TextView legendText7;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView pre;

  /**
   * Argument order matters: all twelve TextView-typed slots accept any TextView, so swapping two
   * legend texts here would compile without error.
   */
  public ItemCalendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull BoldTextView currentMonthText, @NonNull TextView empty,
      @NonNull LinearLayout legendLayout, @NonNull TextView legendText1,
      @NonNull TextView legendText2, @NonNull TextView legendText3, @NonNull TextView legendText4,
      @NonNull TextView legendText5, @NonNull TextView legendText6, @NonNull TextView legendText7,
      @NonNull ImageView next, @NonNull ImageView pre) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.currentMonthText = currentMonthText;
    this.empty = empty;
    this.legendLayout = legendLayout;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
    this.next = next;
    this.pre = pre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent; addView below then attaches it only on request, and needs a non-null parent
    // when it does.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // If legend_text5 is missing, the first eight lookups succeed, id is left at
    // R.id.legend_text5, and control jumps past the return to the throw below.
    missingId: {
      id = R.id.calendar;
      // findViewById is generic, so the result is cast to CalendarView on assignment; a view with
      // this id but a different class throws ClassCastException instead of breaking out.
      CalendarView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.current_month_text;
      BoldTextView currentMonthText = rootView.findViewById(id);
      if (currentMonthText == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      LinearLayout legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }

      id = R.id.legend_text1;
      TextView legendText1 = rootView.findViewById(id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legend_text2;
      TextView legendText2 = rootView.findViewById(id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legend_text3;
      TextView legendText3 = rootView.findViewById(id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legend_text4;
      TextView legendText4 = rootView.findViewById(id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legend_text5;
      TextView legendText5 = rootView.findViewById(id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legend_text6;
      TextView legendText6 = rootView.findViewById(id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legend_text7;
      TextView legendText7 = rootView.findViewById(id);
      if (legendText7 == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pre;
      ImageView pre = rootView.findViewById(id);
      if (pre == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout, matching the field type.
      return new ItemCalendarBinding((LinearLayout) rootView, calendar, currentMonthText, empty,
          legendLayout, legendText1, legendText2, legendText3, legendText4, legendText5,
          legendText6, legendText7, next, pre);
    }
    // Only the first absent id is reported, because the lookups after it never run.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
