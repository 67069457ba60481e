/*
 * Holds typed references to the child views of one inflated layout whose root is a RelativeLayout,
 * so callers reach each child without doing their own lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind finds all eleven child views by id and only then
 * builds the instance through the constructor. A child that cannot be found stops binding with a
 * NullPointerException whose message ends with the missing id's resource name, so bind never
 * returns an instance with a null field. All fields are public and final, and the binding keeps no
 * other state.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.ui.widget.shadowlayout.ShadowLayout;
import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityProjectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout action;

  @NonNull
  public final TextView actionCircuit;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView training;

  public ActivityProjectBinding(@NonNull RelativeLayout rootView, @NonNull ShadowLayout action,
      @NonNull TextView actionCircuit, @NonNull TextView actionText, @NonNull ImageView back,
      @NonNull FrameLayout cardContainer, @NonNull ImageView cover, @NonNull TextView desc,
      @NonNull LinearLayout header, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull TextView training) {
    this.rootView = rootView;
    this.action = action;
    this.actionCircuit = actionCircuit;
    this.actionText = actionText;
    this.back = back;
    this.cardContainer = cardContainer;
    this.cover = cover;
    this.desc = desc;
    this.header = header;
    this.recyclerView = recyclerView;
    this.title = title;
    this.training = training;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent supplies layout params for the root; the
    // caller places getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left
    // false here and done below, because inflating with attach set to true returns the parent
    // instead of the layout root that bind needs.
    View root = inflater.inflate(2131558443, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that found nothing; the first missing view in field order is the one reported.
    missingId: {
      id = 2131361844;
      ShadowLayout action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = 2131361854;
      TextView actionCircuit = rootView.findViewById(id);
      if (actionCircuit == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131361963;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131361998;
      FrameLayout cardContainer = rootView.findViewById(id);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131362047;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = 2131362082;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = 2131362221;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's, so the layout must declare
      // its RecyclerView under that shared name.
      id = androidx.preference.ktx.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362617;
      TextView training = rootView.findViewById(id);
      if (training == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException for any other root class.
      return new ActivityProjectBinding((RelativeLayout) rootView, action, actionCircuit,
          actionText, back, cardContainer, cover, desc, header, recyclerView, title, training);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not among the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the resource name of the view that was not
    // found.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
