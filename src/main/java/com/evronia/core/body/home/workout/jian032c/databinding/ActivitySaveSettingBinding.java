/*
 * Binds five children of a layout whose root is a LinearLayout, among them a RecyclerView and the
 * app's own BoldTextView and NormalTextView widgets. inflate hands the inflated root to bind. bind
 * checks each id in field order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id that found no view. The imported R is a library's
 * class, not the app's, which affects which id the recycler lookup uses.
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
import androidx.preference.ktx.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.BoldTextView;
import com.evronia.core.body.home.workout.jian032c.ui.widget.NormalTextView;

import text.StringDecoder;

public final class ActivitySaveSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the app's NormalTextView, so a plain TextView at this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final NormalTextView pageDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView save;

  @NonNull
  public final TextView workoutType;

  public ActivitySaveSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull NormalTextView pageDesc, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView save, @NonNull TextView workoutType) {
    this.rootView = rootView;
    this.back = back;
    this.pageDesc = pageDesc;
    this.recyclerView = recyclerView;
    this.save = save;
    this.workoutType = workoutType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching happens below so that bind receives the
    // layout root and not the parent.
    View root = inflater.inflate(2131558447, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw, and id still holds the failed id.
    missingId: {
      id = 2131361963;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131362389;
      NormalTextView pageDesc = rootView.findViewById(id);
      if (pageDesc == null) {
        break missingId;
      }

      // R here is the imported library class, so the layout must use that library's recycler_view
      // id for this lookup to succeed.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362475;
      BoldTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = 2131362694;
      TextView workoutType = rootView.findViewById(id);
      if (workoutType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySaveSettingBinding((LinearLayout) rootView, back, pageDesc, recyclerView,
          save, workoutType);
    }
    // getResourceName gives the failed id's full name and throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
