/*
 * Binds the item_workout_setting_option layout, a ConstraintLayout root holding a description, a
 * RecyclerView and a title, where the two text views use the app's NormalTextView and BoldTextView
 * types. inflate builds the tree, optionally attaches it, and passes the root to bind. bind looks
 * up description, recycler and title in that order, and it throws a NullPointerException naming
 * the first id absent. Callers then fill the texts and set up the recycler through the fields.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ItemWorkoutSettingOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NormalTextView settingDesc;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final BoldTextView settingTitle;

  public ItemWorkoutSettingOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalTextView settingDesc, @NonNull RecyclerView settingRecycler,
      @NonNull BoldTextView settingTitle) {
    this.rootView = rootView;
    this.settingDesc = settingDesc;
    this.settingRecycler = settingRecycler;
    this.settingTitle = settingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutSettingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutSettingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it solely by the addView below.
    View root = inflater.inflate(R.layout.item_workout_setting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutSettingOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.setting_desc;
      // findViewById infers NormalTextView from the assignment, so a view of another type under
      // this id throws ClassCastException here, not the missing-id exception.
      NormalTextView settingDesc = rootView.findViewById(id);
      if (settingDesc == null) {
        break missingId;
      }

      id = R.id.setting_recycler;
      RecyclerView settingRecycler = rootView.findViewById(id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.setting_title;
      // The same check applies with BoldTextView, so a plain TextView under setting_title fails
      // with a cast error.
      BoldTextView settingTitle = rootView.findViewById(id);
      if (settingTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; its type is checked only by this cast.
      return new ItemWorkoutSettingOptionBinding((ConstraintLayout) rootView, settingDesc,
          settingRecycler, settingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is left at the first id whose lookup returned null, and that id is named in the message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
