/*
 * Binds the permissions layout. inflate creates it from R.layout.activity_permissions, and bind
 * resolves four child views under a LinearLayout root: a back image, a description text, a
 * RecyclerView and a title. bind throws rather than return a binding with a missing view, so an
 * instance from bind has every field set.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ActivityPermissionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView permissionDesc, @NonNull RecyclerView recyclerView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.permissionDesc = permissionDesc;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true; with a null parent that path
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and the first null breaks out with id left on that view's id.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.permission_desc;
      TextView permissionDesc = rootView.findViewById(id);
      if (permissionDesc == null) {
        break missingId;
      }

      // This id comes from the androidx.preference.ktx R class, while the title below uses the
      // app's R class; both are resolved against the same layout.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.evronia.core.body.home.workout.jian032c.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the given view is not a LinearLayout.
      return new ActivityPermissionsBinding((LinearLayout) rootView, back, permissionDesc,
          recyclerView, title);
    }
    // The resource name of the missing id is appended to a decoded prefix for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
