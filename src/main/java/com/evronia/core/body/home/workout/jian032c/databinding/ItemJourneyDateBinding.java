/*
 * Binds item_journey_date, a LinearLayout root holding a single NormalTextView with the id date.
 * inflate builds the view and passes it to bind. bind looks up that one child and either returns
 * the binding or throws a NullPointerException naming the id.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemJourneyDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NormalTextView date;

  public ItemJourneyDateBinding(@NonNull LinearLayout rootView, @NonNull NormalTextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJourneyDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJourneyDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params without being attached; addView
    // then attaches it on request, and needs a non-null parent.
    View root = inflater.inflate(
        com.evronia.core.body.home.workout.jian032c.R.layout.item_journey_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJourneyDateBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which is the one named if its lookup fails.
    int id;
    // With one lookup, the block either returns the binding or breaks out to the throw with id at
    // R.id.date.
    missingId: {
      id = R.id.date;
      NormalTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemJourneyDateBinding((LinearLayout) rootView, date);
    }
    // Joins a StringDecoder prefix with the resource name of the date id.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
