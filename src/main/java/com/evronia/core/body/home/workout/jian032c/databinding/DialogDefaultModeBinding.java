/*
 * Binds a layout with a LinearLayout root to ten children: three NormalTextViews default1 to
 * default3, the TextViews defaultMode, defaultModeDesc, deny and desc1 to desc3, and a
 * BoldTextView enable. inflate builds the tree and passes it to bind. bind looks up each child in
 * declaration order and returns a binding only if all ten exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing view.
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

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class DialogDefaultModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NormalTextView default1;

  @NonNull
  public final NormalTextView default2;

  @NonNull
  public final NormalTextView default3;

  @NonNull
  public final TextView defaultMode;

  @NonNull
  public final TextView defaultModeDesc;

  @NonNull
  public final TextView deny;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final BoldTextView enable;

  /**
   * Nine of the parameters are TextViews or subclasses of them, so a call with arguments in the
   * wrong order compiles and binds fields to the wrong views; bind passes them in declaration
   * order.
   */
  public DialogDefaultModeBinding(@NonNull LinearLayout rootView,
      @NonNull NormalTextView default1, @NonNull NormalTextView default2,
      @NonNull NormalTextView default3, @NonNull TextView defaultMode,
      @NonNull TextView defaultModeDesc, @NonNull TextView deny, @NonNull TextView desc1,
      @NonNull TextView desc2, @NonNull TextView desc3, @NonNull BoldTextView enable) {
    this.rootView = rootView;
    this.default1 = default1;
    this.default2 = default2;
    this.default3 = default3;
    this.defaultMode = defaultMode;
    this.defaultModeDesc = defaultModeDesc;
    this.deny = deny;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.enable = enable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDefaultModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDefaultModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131558503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDefaultModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Ids are checked in the order written. For example, if desc2 and enable are both absent, id
    // stops at 2131362084 and desc2 is the one named.
    missingId: {
      id = 2131362073;
      // default1 to default3 must be NormalTextViews; a different view class under these ids
      // throws ClassCastException rather than the missing-view error.
      NormalTextView default1 = (NormalTextView) rootView.findViewById(id);
      if (default1 == null) {
        break missingId;
      }

      id = 2131362074;
      NormalTextView default2 = (NormalTextView) rootView.findViewById(id);
      if (default2 == null) {
        break missingId;
      }

      id = 2131362075;
      NormalTextView default3 = (NormalTextView) rootView.findViewById(id);
      if (default3 == null) {
        break missingId;
      }

      id = 2131362077;
      TextView defaultMode = (TextView) rootView.findViewById(id);
      if (defaultMode == null) {
        break missingId;
      }

      id = 2131362078;
      TextView defaultModeDesc = (TextView) rootView.findViewById(id);
      if (defaultModeDesc == null) {
        break missingId;
      }

      id = 2131362080;
      TextView deny = (TextView) rootView.findViewById(id);
      if (deny == null) {
        break missingId;
      }

      id = 2131362083;
      TextView desc1 = (TextView) rootView.findViewById(id);
      if (desc1 == null) {
        break missingId;
      }

      id = 2131362084;
      TextView desc2 = (TextView) rootView.findViewById(id);
      if (desc2 == null) {
        break missingId;
      }

      id = 2131362085;
      TextView desc3 = (TextView) rootView.findViewById(id);
      if (desc3 == null) {
        break missingId;
      }

      id = 2131362125;
      // enable is checked last, so it is reported only when the nine views before it were all
      // found.
      BoldTextView enable = (BoldTextView) rootView.findViewById(id);
      if (enable == null) {
        break missingId;
      }

      // Reaching this return means every one of the ten lookups gave a non-null view of the
      // expected class.
      return new DialogDefaultModeBinding((LinearLayout) rootView, default1, default2, default3,
          defaultMode, defaultModeDesc, deny, desc1, desc2, desc3, enable);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
