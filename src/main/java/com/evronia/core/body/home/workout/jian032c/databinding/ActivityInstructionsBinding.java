/*
 * Binds the instructions layout. inflate creates the tree from R.layout.activity_instructions, and
 * bind resolves six child views, among them a ViewPager and a RecyclerView, under a RelativeLayout
 * root. A missing view makes bind throw with that view's resource name, so a returned binding has
 * all fields filled.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ViewPager instructions;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  public ActivityInstructionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull View divider, @NonNull LinearLayout header, @NonNull ViewPager instructions,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.divider = divider;
    this.header = header;
    this.instructions = instructions;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is added to parent afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, and later
    // lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instructions;
      ViewPager instructions = rootView.findViewById(id);
      if (instructions == null) {
        break missingId;
      }

      // This id comes from the androidx.preference.ktx R class, so the layout must use that
      // recycler_view id for the lookup to succeed.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The title id is qualified with the app's own R class, the same class imported above.
      id = com.evronia.core.body.home.workout.jian032c.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a different
      // view type.
      return new ActivityInstructionsBinding((RelativeLayout) rootView, back, divider, header,
          instructions, recyclerView, title);
    }
    // Builds the exception message from a decoded prefix and the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
