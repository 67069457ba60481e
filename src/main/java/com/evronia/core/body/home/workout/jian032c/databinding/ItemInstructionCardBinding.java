/*
 * Binds item_instruction_card: a FrameLayout root with a LinearLayout container, an ImageView icon
 * and a TextView text. inflate builds the tree and always routes it through bind. bind looks up
 * container, icon and text in that order and throws a NullPointerException naming the first id not
 * found. Some references spell out the R class's full name, but it is the same class as the
 * imported R, so every id comes from one table.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ItemInstructionCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ItemInstructionCardBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstructionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstructionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach; addView below does that
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(
        com.evronia.core.body.home.workout.jian032c.R.layout.item_instruction_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstructionCardBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Breaking out of the labelled block skips the return, so the throw below always sees id set
    // to the lookup that failed.
    missingId: {
      id = com.evronia.core.body.home.workout.jian032c.R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type throws ClassCastException here.
      return new ItemInstructionCardBinding((FrameLayout) rootView, container, icon, text);
    }
    // Prefix from StringDecoder plus the resource name of the missing id, for example one ending
    // in id/icon if only the icon lookup failed.
    String missingId = StringDecoder.decode("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
