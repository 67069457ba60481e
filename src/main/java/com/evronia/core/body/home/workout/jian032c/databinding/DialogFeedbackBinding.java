/*
 * Binds the dialog_feedback layout to four typed view fields plus its LinearLayout root. The
 * inflate overloads inflate the layout and defer to bind. bind checks the ids cancel, email,
 * email_us and ok in that order and throws on the first one not found.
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
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;

import text.StringDecoder;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView cancel;

  @NonNull
  public final TextView email;

  @NonNull
  public final BoldTextView emailUs;

  @NonNull
  public final BoldTextView ok;

  /**
   * Takes already-resolved views and keeps them unchecked. Callers that build a binding by hand
   * must supply non-null views themselves.
   */
  public DialogFeedbackBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView cancel,
      @NonNull TextView email, @NonNull BoldTextView emailUs, @NonNull BoldTextView ok) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.email = email;
    this.emailUs = emailUs;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent, the inflater can size the root from that parent's layout params, but
   * attachment happens only through the explicit addView. A null parent with attachToParent true
   * fails at addView.
   */
  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById infers its return type from the assignment, so a view under one of these ids that
   * is not a BoldTextView fails with ClassCastException rather than taking the null branch.
   */
  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      BoldTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_us;
      BoldTextView emailUs = rootView.findViewById(id);
      if (emailUs == null) {
        break missingId;
      }

      id = R.id.ok;
      BoldTextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so the layout root must be that type.
      return new DialogFeedbackBinding((LinearLayout) rootView, cancel, email, emailUs, ok);
    }
    // id still holds the lookup that returned null, and its resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
