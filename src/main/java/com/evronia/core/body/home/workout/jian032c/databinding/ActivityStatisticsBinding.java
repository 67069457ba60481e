/*
 * Inflates a layout with a LinearLayout root and binds five of its children to final fields: three
 * TextViews, an ImageView and a ViewPager. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. Callers
 * then use the fields directly, and the binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ActivityStatisticsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView achievements;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView journey;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  public ActivityStatisticsBinding(@NonNull LinearLayout rootView, @NonNull TextView achievements,
      @NonNull ImageView back, @NonNull TextView journey, @NonNull TextView title,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.achievements = achievements;
    this.back = back;
    this.journey = journey;
    this.title = title;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand lets the flag decide attachment while the
    // parent still supplies layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each lookup that returns null breaks out of this block with id still holding that view's id,
    // so the code after the block can report which one is missing. Reaching the return means all
    // five were found.
    missingId: {
      id = 2131361843;
      TextView achievements = (TextView) rootView.findViewById(id);
      if (achievements == null) {
        break missingId;
      }

      id = 2131361963;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131362257;
      TextView journey = (TextView) rootView.findViewById(id);
      if (journey == null) {
        break missingId;
      }

      // Unlike the numeric ids around it, this id is read from the app's R class.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131362671;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityStatisticsBinding((LinearLayout) rootView, achievements, back, journey,
          title, viewpager);
    }
    // getResourceName turns the failed id into its full resource name for the message. For
    // example, a missing title view is reported by the name behind R.id.title rather than by a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("") + missingId);
  }
}
