/*
 * Binds the view_main_header layout, whose content is inflated straight into a parent the caller
 * supplies. inflate needs that parent, inflates into it, and then binds against the parent itself,
 * so the binding's root is the caller's container. bind finds the open_data image and then the
 * title, and it throws a NullPointerException naming the first id absent.
 */
package com.evronia.core.body.home.workout.jian032c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evronia.core.body.home.workout.jian032c.R;

import text.StringDecoder;

public final class ViewMainHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView openData;

  @NonNull
  public final TextView title;

  public ViewMainHeaderBinding(@NonNull View rootView, @NonNull ImageView openData,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.openData = openData;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked at run time despite the annotation, and a null parent throws before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // The two-argument inflate with a non-null parent attaches the inflated content to it, which
    // is why bind searches from parent.
    inflater.inflate(R.layout.view_main_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMainHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is named in the exception.
    int id;
    missingId: {
      id = R.id.open_data;
      ImageView openData = rootView.findViewById(id);
      if (openData == null) {
        break missingId;
      }

      id = com.evronia.core.body.home.workout.jian032c.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is the caller's parent, so getRoot returns that container rather than a view made
      // by this inflation.
      return new ViewMainHeaderBinding(rootView, openData, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
