/*
 * Binds the dialog_more_reminder layout to its LinearLayout root, two BoldTextView buttons, a
 * NormalTextView with tips and a BoldTextView title. The inflate overloads inflate the layout and
 * hand the root to bind. bind checks the ids in the order cancel_btn, off_btn, tips_tv, title_tv.
 * It throws on the first id not found, so a binding exists only when the layout carries all four
 * views.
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

public final class DialogMoreReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView cancelBtn;

  @NonNull
  public final BoldTextView offBtn;

  @NonNull
  public final NormalTextView tipsTv;

  @NonNull
  public final BoldTextView titleTv;

  /**
   * Copies the four views and the root into final fields. No check is made here, so a null passed
   * in stays null.
   */
  public DialogMoreReminderBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView cancelBtn, @NonNull BoldTextView offBtn,
      @NonNull NormalTextView tipsTv, @NonNull BoldTextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.offBtn = offBtn;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but false for attaching, which yields the layout root itself.
   * addView runs only when attachToParent is true, and it needs a non-null parent.
   */
  @NonNull
  public static DialogMoreReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_more_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to its declared widget type, so a view of a different
   * class under one of these ids fails with ClassCastException instead of the null branch.
   */
  @NonNull
  public static DialogMoreReminderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both off_btn and title_tv are missing, the exception
      // names off_btn because it is tried first.
      id = R.id.cancel_btn;
      BoldTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.off_btn;
      BoldTextView offBtn = rootView.findViewById(id);
      if (offBtn == null) {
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

      return new DialogMoreReminderBinding((LinearLayout) rootView, cancelBtn, offBtn, tipsTv,
          titleTv);
    }
    // id was last set to the failed lookup, and its resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
