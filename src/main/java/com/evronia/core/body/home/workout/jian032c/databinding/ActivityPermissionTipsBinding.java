/*
 * Binds the permission tips layout. inflate creates it from R.layout.activity_permission_tips, and
 * bind finds three child views under a FrameLayout root, throwing with the missing view's resource
 * name if one is absent. The root is exposed twice, as rootView and as root.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.SwitchView;

import text.StringDecoder;

public final class ActivityPermissionTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View closeBtn;

  @NonNull
  public final View handView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final SwitchView switchView;

  public ActivityPermissionTipsBinding(@NonNull FrameLayout rootView, @NonNull View closeBtn,
      @NonNull View handView, @NonNull FrameLayout root, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.handView = handView;
    this.root = root;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The root is added to parent afterwards only when attachToParent
    // is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      View closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.hand_view;
      View handView = rootView.findViewById(id);
      if (handView == null) {
        break missingId;
      }

      // root is not looked up by id. It is the bound view itself, cast to FrameLayout, so it needs
      // no null check and refers to the same object as rootView.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.switch_view;
      // A view with this id of a class other than SwitchView makes the assignment throw
      // ClassCastException.
      SwitchView switchView = rootView.findViewById(id);
      if (switchView == null) {
        break missingId;
      }

      return new ActivityPermissionTipsBinding((FrameLayout) rootView, closeBtn, handView, root,
          switchView);
    }
    // Only reached through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
