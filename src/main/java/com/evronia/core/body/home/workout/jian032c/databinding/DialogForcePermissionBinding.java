/*
 * Binds the dialog_force_permission layout: two BoldTextView buttons, a NormalTextView for tips
 * and a BoldTextView title, all under a LinearLayout root. Callers either inflate through the two
 * inflate methods or pass an existing root to bind. bind finds each view by id in the order
 * cancel_btn, ok_btn, tips_tv, title_tv. It returns a binding only when all four exist, and
 * otherwise throws a NullPointerException carrying the missing id's resource name.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class DialogForcePermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final BoldTextView okBtn;

  @NonNull
  public final NormalTextView tipsTv;

  @NonNull
  public final BoldTextView titleTv;

  /**
   * Assigns the views directly. Nothing here checks for null, so the non-null guarantee comes from
   * bind.
   */
  public DialogForcePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView cancelBtn, @NonNull BoldTextView okBtn,
      @NonNull NormalTextView tipsTv, @NonNull BoldTextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static DialogForcePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached by the inflater itself, so the returned root is always the layout
   * root that bind expects. A true attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static DialogForcePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_force_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup jump straight to the error path with id naming that
   * lookup. For example, if tips_tv is absent, id is R.id.tips_tv when the break runs, and
   * title_tv is never searched.
   */
  @NonNull
  public static DialogForcePermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_btn;
      BoldTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      BoldTextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      NormalTextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      BoldTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new DialogForcePermissionBinding((LinearLayout) rootView, cancelBtn, okBtn, tipsTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
