/*
 * Binds the item_purpose_card layout, a LinearLayout root with a cover image of the app's own
 * AspectRatioImageView type, a description and a title. Each inflate path sends the new root
 * through bind. bind resolves cover, description and title in that order, and it throws a
 * NullPointerException naming the first id it cannot find. The binding keeps these references for
 * the caller to fill.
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
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;

import text.StringDecoder;

public final class ItemPurposeCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView cardCover;

  @NonNull
  public final TextView cardDesc;

  @NonNull
  public final TextView cardTitle;

  public ItemPurposeCardBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView cardCover, @NonNull TextView cardDesc,
      @NonNull TextView cardTitle) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardDesc = cardDesc;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurposeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurposeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the view joins the parent is decided by
    // attachToParent just below.
    View root = inflater.inflate(R.layout.item_purpose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurposeCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // findViewById is generic, so a view with this id that is not an AspectRatioImageView throws
      // ClassCastException at this assignment rather than returning null.
      id = R.id.card_cover;
      AspectRatioImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_desc;
      TextView cardDesc = rootView.findViewById(id);
      if (cardDesc == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; bind does not check its type.
      return new ItemPurposeCardBinding((LinearLayout) rootView, cardCover, cardDesc, cardTitle);
    }
    // The message joins a decoded prefix with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
