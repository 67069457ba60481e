/*
 * Holds typed references to the views of the dialog_reset layout, so callers reach them through
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind looks up ten child views by id in a fixed order and only then calls the
 * constructor. A missing view stops the search at the first absent id and raises a
 * NullPointerException naming that id's resource, so a constructed binding has every field set.
 * The root must be a RelativeLayout, since bind casts it to one.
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

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class DialogResetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView action;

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

  @NonNull
  public final LinearLayout durationContainer;

  @NonNull
  public final TextView durationDesc;

  @NonNull
  public final TextView durationTitle;

  public DialogResetBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull TextView d20, @NonNull TextView d30, @NonNull TextView d40, @NonNull TextView d50,
      @NonNull TextView d60, @NonNull ImageView durationClose,
      @NonNull LinearLayout durationContainer, @NonNull TextView durationDesc,
      @NonNull TextView durationTitle) {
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
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a parent and is not
    // attached anywhere; the caller must place it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root view, which is what bind
    // needs; with true the inflater would return the parent instead. A parent, when given, still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.dialog_reset, parent, false);
    // attachToParent set to true requires a non-null parent, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The only successful path returns from inside this block, so the code after it runs only when
    // a break reports a missing view. Lookups after the first miss are skipped.
    missingId: {
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.d20;
      TextView d20 = rootView.findViewById(id);
      if (d20 == null) {
        break missingId;
      }

      id = R.id.d30;
      TextView d30 = rootView.findViewById(id);
      if (d30 == null) {
        break missingId;
      }

      id = R.id.d40;
      TextView d40 = rootView.findViewById(id);
      if (d40 == null) {
        break missingId;
      }

      id = R.id.d50;
      TextView d50 = rootView.findViewById(id);
      if (d50 == null) {
        break missingId;
      }

      id = R.id.d60;
      TextView d60 = rootView.findViewById(id);
      if (d60 == null) {
        break missingId;
      }

      id = R.id.duration_close;
      ImageView durationClose = rootView.findViewById(id);
      if (durationClose == null) {
        break missingId;
      }

      id = R.id.duration_container;
      LinearLayout durationContainer = rootView.findViewById(id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.duration_desc;
      TextView durationDesc = rootView.findViewById(id);
      if (durationDesc == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogResetBinding((RelativeLayout) rootView, action, d20, d30, d40, d50, d60,
          durationClose, durationContainer, durationDesc, durationTitle);
    }
    // getResourceName gives the full package:id/entry name for the last id assigned, which is the
    // one whose lookup failed. For example, if d30 is absent, id still holds R.id.d30 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
