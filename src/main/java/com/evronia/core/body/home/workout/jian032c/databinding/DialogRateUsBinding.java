/*
 * Binds the dialog_rate_us layout: a title TextView, a ScaleRatingBar and a description TextView
 * under a LinearLayout root. Both inflate methods funnel into bind. bind resolves rate_title,
 * rating and reset_desc1 in that order and throws, naming the first id it cannot find.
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
import com.evronia.core.body.home.workout.jian032c.lib.rate.ScaleRatingBar;

import text.StringDecoder;

public final class DialogRateUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final ScaleRatingBar rating;

  @NonNull
  public final TextView resetDesc1;

  /**
   * Keeps the given views without checking them. bind is the route that guarantees each is
   * non-null.
   */
  public DialogRateUsBinding(@NonNull LinearLayout rootView, @NonNull TextView rateTitle,
      @NonNull ScaleRatingBar rating, @NonNull TextView resetDesc1) {
    this.rootView = rootView;
    this.rateTitle = rateTitle;
    this.rating = rating;
    this.resetDesc1 = resetDesc1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false returns the layout root itself. Attachment is done only by
   * the explicit addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the rating id is found but is not a ScaleRatingBar, the assignment throws
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public static DialogRateUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rate_title;
      TextView rateTitle = rootView.findViewById(id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      ScaleRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.reset_desc1;
      TextView resetDesc1 = rootView.findViewById(id);
      if (resetDesc1 == null) {
        break missingId;
      }

      // Reached only after all three lookups return views. The root must be a LinearLayout for the
      // cast to succeed.
      return new DialogRateUsBinding((LinearLayout) rootView, rateTitle, rating, resetDesc1);
    }
    // id holds the failed lookup, and its resource name closes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
