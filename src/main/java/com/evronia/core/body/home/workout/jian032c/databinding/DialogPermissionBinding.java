/*
 * Binds the dialog_permission layout, whose root is a LinearLayout holding four plain TextViews:
 * deny, enable, a description and a title. The inflate methods inflate the layout and pass its
 * root to bind. bind looks the views up in that order, returns the binding when all are present,
 * and otherwise throws naming the first missing id.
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

import text.StringDecoder;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deny;

  @NonNull
  public final TextView enable;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionTitle;

  /**
   * Only stores references. bind is where each view's presence is checked.
   */
  public DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView deny,
      @NonNull TextView enable, @NonNull TextView permissionDesc,
      @NonNull TextView permissionTitle) {
    this.rootView = rootView;
    this.deny = deny;
    this.enable = enable;
    this.permissionDesc = permissionDesc;
    this.permissionTitle = permissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false, so its return value is the layout root, which bind then
   * searches. When attachToParent is true, the root is added to parent, which must therefore be
   * non-null.
   */
  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the lookup in progress, so every break carries the id that came back null. For
   * example, with permission_desc absent, deny and enable are found and the exception names
   * permission_desc.
   */
  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deny;
      TextView deny = rootView.findViewById(id);
      if (deny == null) {
        break missingId;
      }

      id = R.id.enable;
      TextView enable = rootView.findViewById(id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      TextView permissionDesc = rootView.findViewById(id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new DialogPermissionBinding((LinearLayout) rootView, deny, enable, permissionDesc,
          permissionTitle);
    }
    // Converts the numeric id to its package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
