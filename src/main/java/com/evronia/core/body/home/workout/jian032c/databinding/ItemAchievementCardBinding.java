/*
 * Holds the views of the item_achievement_card layout: a LinearLayout root, an
 * AspectRatioImageView and a TextView. Either inflate overload builds the tree and delegates to
 * bind. bind resolves card_cover and then card_text, and builds the binding only when both exist.
 * The first id not found ends the search and is reported through a NullPointerException naming its
 * resource.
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

public final class ItemAchievementCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView cardCover;

  @NonNull
  public final TextView cardText;

  public ItemAchievementCardBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView cardCover, @NonNull TextView cardText) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the returned root is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_achievement_card, parent, false);
    // attachToParent set to true with a null parent makes this addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // If card_cover is missing, card_text is never looked up and the error names card_cover.
    missingId: {
      id = R.id.card_cover;
      AspectRatioImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      // ClassCastException results here if the layout root is not a LinearLayout.
      return new ItemAchievementCardBinding((LinearLayout) rootView, cardCover, cardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
