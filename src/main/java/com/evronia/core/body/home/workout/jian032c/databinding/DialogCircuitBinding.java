/*
 * Binds a layout with a RelativeLayout root to ten child views: an action TextView, five TextViews
 * d20 to d60, a close ImageView, a LinearLayout container, a NormalTextView description and a
 * BoldTextView title. inflate builds the tree and hands it to bind. bind looks up every child in
 * declaration order and returns a binding only when all ten are found; otherwise it throws with
 * the resource name of the first absent one. The fields are final, so a binding always refers to
 * the views it was built with.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class DialogCircuitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * d20 to d60 are separate fields bound to the consecutive ids 2131362053 to 2131362057, one view
   * each.
   */
  @NonNull
  public final TextView d20;

  @NonNull
  public final TextView d30;

  @NonNull
  public final TextView d40;

  @NonNull
  public final TextView d50;

  @NonNull
  public final TextView d60;

  @NonNull
  public final ImageView durationClose;

  /**
   * durationContainer is a LinearLayout found anywhere under the root by its id, not by its
   * position in the tree.
   */
  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final NormalTextView durationDesc;

  @NonNull
  public final BoldTextView durationTitle;

  /**
   * Five of the parameters are plain TextViews in a row, so passing them in the wrong order still
   * compiles and silently swaps which view each field refers to.
   */
  public DialogCircuitBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull TextView d20, @NonNull TextView d30, @NonNull TextView d40, @NonNull TextView d50,
      @NonNull TextView d60, @NonNull ImageView durationClose,
      @NonNull LinearLayout durationContainer, @NonNull NormalTextView durationDesc,
      @NonNull BoldTextView durationTitle) {
    this.rootView = rootView;
    this.action = action;
    this.d20 = d20;
    this.d30 = d30;
    this.d40 = d40;
    this.d50 = d50;
    this.d60 = d60;
    this.durationClose = durationClose;
    this.durationContainer = durationContainer;
    this.durationDesc = durationDesc;
    this.durationTitle = durationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the view to parent below, so parent must then be non-null.
    View root = inflater.inflate(2131558502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCircuitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // The ten lookups share one pattern: id is set first, then the view is fetched and checked.
    // This keeps id pointing at the failed view when a break leaves the block.
    missingId: {
      id = 2131361844;
      TextView action = (TextView) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // A null from any of d20 to d60 stops binding here, so later views such as durationTitle are
      // never looked up.
      id = 2131362053;
      TextView d20 = (TextView) rootView.findViewById(id);
      if (d20 == null) {
        break missingId;
      }

      id = 2131362054;
      TextView d30 = (TextView) rootView.findViewById(id);
      if (d30 == null) {
        break missingId;
      }

      id = 2131362055;
      TextView d40 = (TextView) rootView.findViewById(id);
      if (d40 == null) {
        break missingId;
      }

      id = 2131362056;
      TextView d50 = (TextView) rootView.findViewById(id);
      if (d50 == null) {
        break missingId;
      }

      id = 2131362057;
      TextView d60 = (TextView) rootView.findViewById(id);
      if (d60 == null) {
        break missingId;
      }

      id = 2131362112;
      ImageView durationClose = (ImageView) rootView.findViewById(id);
      if (durationClose == null) {
        break missingId;
      }

      id = 2131362113;
      LinearLayout durationContainer = (LinearLayout) rootView.findViewById(id);
      if (durationContainer == null) {
        break missingId;
      }

      id = 2131362114;
      NormalTextView durationDesc = (NormalTextView) rootView.findViewById(id);
      if (durationDesc == null) {
        break missingId;
      }

      id = 2131362116;
      BoldTextView durationTitle = (BoldTextView) rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. With the d-fields all TextViews,
      // only that order keeps each field tied to its own id.
      return new DialogCircuitBinding((RelativeLayout) rootView, action, d20, d30, d40, d50, d60,
          durationClose, durationContainer, durationDesc, durationTitle);
    }
    // Only a break reaches this point, so getResourceName gets the id of the view that was null
    // and names it in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
