/*
 * Inflates the ratings home layout and gives typed access to its six required child views under a
 * FrameLayout root. The one-argument inflate delegates to the three-argument one, which inflates,
 * optionally attaches to the parent and then calls bind. bind can also be called directly on a
 * view inflated elsewhere. Lookups run in declaration order and stop at the first missing id,
 * which is reported by name in a NullPointerException, so a returned binding has every field set.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentHomeRatingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final TextView paragraphTextView;

  @NonNull
  public final TextView ratingTextView;

  @NonNull
  public final ImageView ratingsImages;

  @NonNull
  public final ImageView thuiswinkelImage;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View view;

  private FragmentHomeRatingsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout baseView, @NonNull TextView paragraphTextView,
      @NonNull TextView ratingTextView, @NonNull ImageView ratingsImages,
      @NonNull ImageView thuiswinkelImage, @NonNull View view) {
    this.rootView = rootView;
    this.baseView = baseView;
    this.paragraphTextView = paragraphTextView;
    this.ratingTextView = ratingTextView;
    this.ratingsImages = ratingsImages;
    this.thuiswinkelImage = thuiswinkelImage;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null here, only supplies layout params; attachToRoot stays false so
    // the inflater returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_home_ratings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRatingsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.baseView;
      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.paragraph_text_view;
      TextView paragraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (paragraphTextView == null) {
        break missingId;
      }

      id = R.id.rating_text_view;
      TextView ratingTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingTextView == null) {
        break missingId;
      }

      id = R.id.ratings_images;
      ImageView ratingsImages = ViewBindings.findChildViewById(rootView, id);
      if (ratingsImages == null) {
        break missingId;
      }

      id = R.id.thuiswinkel_image;
      ImageView thuiswinkelImage = ViewBindings.findChildViewById(rootView, id);
      if (thuiswinkelImage == null) {
        break missingId;
      }

      id = R.id.view;
      // Any View subclass with this id satisfies the lookup, since the target type is View itself.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six lookups
      // succeeded, rather than the missing-view exception.
      return new FragmentHomeRatingsBinding((FrameLayout) rootView, baseView, paragraphTextView,
          ratingTextView, ratingsImages, thuiswinkelImage, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
