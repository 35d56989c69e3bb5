/*
 * Binds the view_3d_tour layout: a LinearLayout root holding a separator, a TextView and an
 * ImageView, each found by id. The one-argument inflate passes no parent to the three-argument
 * one, which inflates and then hands the root to bind. bind looks up the children in a fixed order
 * and returns a binding only when every one is present. Otherwise it throws, naming the first
 * missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class View3dTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView threeDTour;

  @NonNull
  public final ImageView videoIcon;

  private View3dTourBinding(@NonNull final LinearLayout rootView, @NonNull final View separator,
      @NonNull final TextView threeDTour, @NonNull final ImageView videoIcon) {
    this.rootView = rootView;
    this.separator = separator;
    this.threeDTour = threeDTour;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static View3dTourBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View3dTourBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false lets the layout's root params resolve against parent. The
    // actual add happens only when attachToParent is set.
    final View root = inflater.inflate(R.layout.view_3d_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View3dTourBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block with id holding the lookup that failed. For example, if
    // separator is found but three_d_tour is not, id is R.id.three_d_tour when the code below
    // runs.
    missingId: {
      id = R.id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.three_d_tour;
      final TextView threeDTour = ViewBindings.findChildViewById(rootView, id);
      if (threeDTour == null) {
        break missingId;
      }

      id = R.id.video_icon;
      final ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      return new View3dTourBinding((LinearLayout) rootView, separator, threeDTour, videoIcon);
    }
    // Reached only after a break, with id still set to the lookup that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
