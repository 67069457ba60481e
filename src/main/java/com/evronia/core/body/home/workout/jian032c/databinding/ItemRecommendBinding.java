/*
 * Binds the item_recommend layout, a LinearLayout root with a cover image and five text views:
 * action, description, recommend title, title and training. inflate creates the tree and may add
 * it to a parent, then defers to bind. bind checks six ids one after another and throws a
 * NullPointerException naming the first id with no matching view. Callers reach the views through
 * the public final fields.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;
import com.evronia.core.body.home.workout.jian032c.ui.widget.AspectRatioImageView;

import text.StringDecoder;

public final class ItemRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final AspectRatioImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView recommendTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView training;

  public ItemRecommendBinding(@NonNull LinearLayout rootView, @NonNull TextView action,
      @NonNull AspectRatioImageView cover, @NonNull TextView desc,
      @NonNull TextView recommendTitle, @NonNull TextView title, @NonNull TextView training) {
    this.rootView = rootView;
    this.action = action;
    this.cover = cover;
    this.desc = desc;
    this.recommendTitle = recommendTitle;
    this.title = title;
    this.training = training;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens only in the explicit addView,
    // and only when requested.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      // The order of the checks decides which id is reported: if both action and cover are
      // missing, only action is named.
      id = R.id.action;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cover;
      // A view with this id of a type other than AspectRatioImageView throws ClassCastException
      // here; it does not reach the missing-id path.
      AspectRatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      TextView recommendTitle = rootView.findViewById(id);
      if (recommendTitle == null) {
        break missingId;
      }

      // The fully qualified R resolves to the same generated class as the imported R, so this id
      // comes from the app's own resources.
      id = com.evronia.core.body.home.workout.jian032c.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.training;
      TextView training = rootView.findViewById(id);
      if (training == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout, and it is not checked
      // beforehand.
      return new ItemRecommendBinding((LinearLayout) rootView, action, cover, desc, recommendTitle,
          title, training);
    }
    // id is the id left by the failed lookup, so the resource name in the message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
