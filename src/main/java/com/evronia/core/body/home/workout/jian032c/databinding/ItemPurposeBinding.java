/*
 * Binds the item_purpose layout, a LinearLayout root holding a RecyclerView and a title TextView.
 * inflate builds the tree without letting the inflater attach it, adds it to the parent only when
 * asked, then calls bind. bind finds the recycler and then the title, and it throws a
 * NullPointerException naming the first id that is absent. getRoot returns the root so a caller
 * can place or reuse it.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemPurposeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView purposeRecycler;

  @NonNull
  public final TextView purposeTitle;

  public ItemPurposeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView purposeRecycler, @NonNull TextView purposeTitle) {
    this.rootView = rootView;
    this.purposeRecycler = purposeRecycler;
    this.purposeTitle = purposeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching waits for the explicit
    // addView, so the inflater never adds the view a second time.
    View root = inflater.inflate(R.layout.item_purpose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order, so when both views are absent the exception names
      // purpose_recycler.
      id = R.id.purpose_recycler;
      RecyclerView purposeRecycler = rootView.findViewById(id);
      if (purposeRecycler == null) {
        break missingId;
      }

      id = R.id.purpose_title;
      TextView purposeTitle = rootView.findViewById(id);
      if (purposeTitle == null) {
        break missingId;
      }

      // This cast expects a LinearLayout as the layout's root element; any other root throws
      // ClassCastException even after both lookups have succeeded.
      return new ItemPurposeBinding((LinearLayout) rootView, purposeRecycler, purposeTitle);
    }
    // Only reached through a break, so id is the id whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
