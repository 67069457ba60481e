/*
 * Binds the dialog_reset_all layout: BoldTextView cancel and confirm buttons, a NormalTextView
 * description and a BoldTextView title, all under a LinearLayout root. The inflate overloads
 * inflate the layout and delegate to bind. bind resolves the ids cancel, confirm, reset_desc and
 * reset_title in that order. It throws on the first absent one, so a binding is produced only when
 * all four views exist.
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

public final class DialogResetAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView cancel;

  @NonNull
  public final BoldTextView confirm;

  @NonNull
  public final NormalTextView resetDesc;

  @NonNull
  public final BoldTextView resetTitle;

  /**
   * Assigns the five views to final fields as given, with no null check of its own.
   */
  public DialogResetAllBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView cancel,
      @NonNull BoldTextView confirm, @NonNull NormalTextView resetDesc,
      @NonNull BoldTextView resetTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.resetDesc = resetDesc;
    this.resetTitle = resetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogResetAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is passed to the inflater, the view it returns is the layout root, not the
   * parent. parent.addView then attaches it when requested, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static DialogResetAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reset_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A break out of the labeled block leaves id set to the lookup that failed. For example, if
   * confirm is missing, only cancel has been found, and the exception names confirm.
   */
  @NonNull
  public static DialogResetAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      BoldTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      BoldTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.reset_desc;
      NormalTextView resetDesc = rootView.findViewById(id);
      if (resetDesc == null) {
        break missingId;
      }

      id = R.id.reset_title;
      BoldTextView resetTitle = rootView.findViewById(id);
      if (resetTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is a different
      // view type.
      return new DialogResetAllBinding((LinearLayout) rootView, cancel, confirm, resetDesc,
          resetTitle);
    }
    // getResourceName gives the missing id in package:type/name form, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
