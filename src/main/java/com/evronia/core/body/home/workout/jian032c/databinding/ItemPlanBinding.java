/*
 * Binds the item_plan layout, whose FrameLayout root is stored twice, along with an ImageView and
 * three text views. bind looks up bgView, kcalTv, nameTv and startBtn by id, casts the root
 * partway through, and then builds the binding. A missing child gives a NullPointerException
 * naming its resource.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ItemPlanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView_;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final NormalTextView kcalTv;

  @NonNull
  public final BoldTextView nameTv;

  /**
   * This holds the same FrameLayout as rootView_, because bind passes the one root view for both
   * constructor arguments.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView startBtn;

  public ItemPlanBinding(@NonNull FrameLayout rootView_, @NonNull ImageView bgView,
      @NonNull NormalTextView kcalTv, @NonNull BoldTextView nameTv,
      @NonNull FrameLayout rootView, @NonNull BoldTextView startBtn) {
    this.rootView_ = rootView_;
    this.bgView = bgView;
    this.kcalTv = kcalTv;
    this.nameTv = nameTv;
    this.rootView = rootView;
    this.startBtn = startBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns rootView_; since rootView refers to the same object, either field yields the same
    // root.
    return rootView_;
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlanBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.bgView;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.kcalTv;
      NormalTextView kcalTv = rootView.findViewById(id);
      if (kcalTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      BoldTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast after nameTv is found, so a root of the wrong type fails here, after
      // three lookups, and before startBtn is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.startBtn;
      BoldTextView startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      // The freshly cast root goes into rootView_ and the earlier local goes into rootView, but
      // both refer to one object, so the swapped order changes nothing.
      return new ItemPlanBinding((FrameLayout) rootView, bgView, kcalTv, nameTv, rootView_,
          startBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
