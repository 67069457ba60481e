/*
 * Binds the main layout. inflate creates the tree from R.layout.activity_main and hands the root
 * to bind, which fetches four child views and wraps them with the ConstraintLayout root. bind
 * throws rather than return a binding with a missing view.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomMenu;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View dataBtn;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMenu, @NonNull FrameLayout container, @NonNull View dataBtn,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.container = container;
    this.dataBtn = dataBtn;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only when attachToParent is true; in that case a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the missing view; success on all
    // four reaches the return.
    missingId: {
      id = R.id.bottom_menu;
      ImageView bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data_btn;
      // Declared as a plain View, so any view type with this id is accepted.
      View dataBtn = rootView.findViewById(id);
      if (dataBtn == null) {
        break missingId;
      }

      // Uses the recycler_view id from the androidx.preference.ktx R class, which the layout has
      // to share for the lookup to find it.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenu, container, dataBtn,
          recyclerView);
    }
    // The resource name of the failed id goes into the NullPointerException message after a
    // decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
