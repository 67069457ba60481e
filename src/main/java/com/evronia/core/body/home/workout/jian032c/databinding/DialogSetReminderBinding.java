/*
 * Binds the dialog_set_reminder layout: inflate builds the view tree from the layout, and bind
 * resolves four child views by id before wrapping them with the LinearLayout root. Three of those
 * views are BoldTextView and one is a NormalTextView. Lookups run in declaration order and stop at
 * the first one that returns null. That miss becomes a NullPointerException naming the resource,
 * so an instance exists only when all four views were found.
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

public final class DialogSetReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BoldTextView cancel;

  @NonNull
  public final BoldTextView ok;

  @NonNull
  public final BoldTextView setReminder;

  @NonNull
  public final NormalTextView setReminderDesc;

  public DialogSetReminderBinding(@NonNull LinearLayout rootView, @NonNull BoldTextView cancel,
      @NonNull BoldTextView ok, @NonNull BoldTextView setReminder,
      @NonNull NormalTextView setReminderDesc) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.setReminder = setReminder;
    this.setReminderDesc = setReminderDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_set_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // findViewById on the root also searches the whole subtree, so these views may sit at any
    // depth. A null result breaks out to the error path below.
    missingId: {
      id = R.id.cancel;
      BoldTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      BoldTextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.set_reminder;
      BoldTextView setReminder = rootView.findViewById(id);
      if (setReminder == null) {
        break missingId;
      }

      id = R.id.set_reminder_desc;
      NormalTextView setReminderDesc = rootView.findViewById(id);
      if (setReminderDesc == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast fail.
      return new DialogSetReminderBinding((LinearLayout) rootView, cancel, ok, setReminder,
          setReminderDesc);
    }
    // Only the id of the failing lookup is reported. For example, if cancel and ok were found but
    // set_reminder was not, the message names set_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
