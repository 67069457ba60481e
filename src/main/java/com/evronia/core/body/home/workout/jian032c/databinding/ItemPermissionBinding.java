/*
 * Gives typed access to the three TextViews of the item_permission layout under a ConstraintLayout
 * root. Inflation always goes through bind, which finds permissionDesc, permissionName and
 * permissionStatus in that order and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException naming the first id it could not find.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final TextView permissionName;

  @NonNull
  public final TextView permissionStatus;

  public ItemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView permissionDesc, @NonNull TextView permissionName,
      @NonNull TextView permissionStatus) {
    this.rootView = rootView;
    this.permissionDesc = permissionDesc;
    this.permissionName = permissionName;
    this.permissionStatus = permissionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    // The view was inflated detached with parent used only for layout parameters, so it is added
    // here. A null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The checks run in field order. If permissionName and permissionStatus are both absent, only
    // permissionName appears in the message.
    missingId: {
      id = R.id.permissionDesc;
      TextView permissionDesc = rootView.findViewById(id);
      if (permissionDesc == null) {
        break missingId;
      }

      id = R.id.permissionName;
      TextView permissionName = rootView.findViewById(id);
      if (permissionName == null) {
        break missingId;
      }

      id = R.id.permissionStatus;
      TextView permissionStatus = rootView.findViewById(id);
      if (permissionStatus == null) {
        break missingId;
      }

      // The ConstraintLayout cast is done last, so it only runs after every child lookup has
      // succeeded.
      return new ItemPermissionBinding((ConstraintLayout) rootView, permissionDesc, permissionName,
          permissionStatus);
    }
    // getResourceName gives the package-qualified name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
