/*
 * Binds item_focus_card: a LinearLayout root holding two AspectRatioImageViews, card_cover and
 * card_cover_mask, and a TextView, card_text. inflate builds the tree and passes the root to bind.
 * bind resolves the three children in that order and throws, naming the id, at the first one
 * missing. The constructor stores its arguments unchecked, so callers wanting that check should go
 * through bind or inflate.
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

public final class ItemFocusCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both image fields share one class, so they are told apart only by the id each was found under
   * in bind.
   */
  @NonNull
  public final AspectRatioImageView cardCover;

  @NonNull
  public final AspectRatioImageView cardCoverMask;

  @NonNull
  public final TextView cardText;

  public ItemFocusCardBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView cardCover, @NonNull AspectRatioImageView cardCoverMask,
      @NonNull TextView cardText) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardCoverMask = cardCoverMask;
    this.cardText = cardText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFocusCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; attaching is a separate addView
    // call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_focus_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // For example, if card_cover_mask is missing, card_cover is found, the second lookup breaks
    // out with id at R.id.card_cover_mask, and card_text is never looked up.
    missingId: {
      id = R.id.card_cover;
      // Assigning the generic findViewById result casts it to AspectRatioImageView, so a plain
      // ImageView with this id throws ClassCastException rather than breaking out.
      AspectRatioImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_cover_mask;
      AspectRatioImageView cardCoverMask = rootView.findViewById(id);
      if (cardCoverMask == null) {
        break missingId;
      }

      id = R.id.card_text;
      TextView cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemFocusCardBinding((LinearLayout) rootView, cardCover, cardCoverMask, cardText);
    }
    // The resource name comes from the root's Resources, so it reflects the package that defines
    // the id.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
