/*
 * Binds the item_workout_setting_card layout, a ConstraintLayout root holding one setting_value
 * text view. inflate builds the tree, attaches it only when asked, and calls bind. bind throws a
 * NullPointerException naming setting_value when that view is missing.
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

public final class ItemWorkoutSettingCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView settingValue;

  public ItemWorkoutSettingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingValue) {
    this.rootView = rootView;
    this.settingValue = settingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutSettingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutSettingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; adding the view to it is left to the next
    // statement.
    View root = inflater.inflate(R.layout.item_workout_setting_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutSettingCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure is always setting_value.
      id = R.id.setting_value;
      TextView settingValue = rootView.findViewById(id);
      if (settingValue == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and it runs only after the text view has been
      // found.
      return new ItemWorkoutSettingCardBinding((ConstraintLayout) rootView, settingValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the full resource name of setting_value.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
