/*
 * Binds the fragment_gallery layout to typed view references. The two inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind looks up eight required child views
 * by id and wraps them, together with the root, in an immutable holder. bind can also be called on
 * a tree inflated elsewhere, as long as its root is a ConstraintLayout. A missing required view
 * makes bind throw before any holder exists, so every public field of a returned instance is set.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brideto.R;
import com.brideto.ui.VideoTourView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentGalleryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, so callers attach
   * the same view the fields were found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final MaterialCardView nextButtonV2;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final MaterialCardView previousButtonV2;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  /**
   * Found through the three_d_tour id, whose name differs from this field's name.
   */
  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView viewAll;

  @NonNull
  public final ViewPager2 viewPagerGallery;

  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView nextButton,
      @NonNull MaterialCardView nextButtonV2, @NonNull ImageView previousButton,
      @NonNull MaterialCardView previousButtonV2,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull VideoTourView threeDTour,
      @NonNull TextView viewAll, @NonNull ViewPager2 viewPagerGallery) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.nextButtonV2 = nextButtonV2;
    this.previousButton = previousButton;
    this.previousButtonV2 = previousButtonV2;
    this.progressIndicator = progressIndicator;
    this.threeDTour = threeDTour;
    this.viewAll = viewAll;
    this.viewPagerGallery = viewPagerGallery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens by hand below, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // the labeled block, id still names the missing view. Lookups run in field order: if both
    // nextButton and viewAll are absent, the error reports nextButton.
    missingId: {
      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextButtonV2;
      MaterialCardView nextButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonV2 == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.previousButtonV2;
      MaterialCardView previousButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (previousButtonV2 == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.three_d_tour;
      VideoTourView threeDTour = ViewBindings.findChildViewById(rootView, id);
      if (threeDTour == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, id);
      if (viewAll == null) {
        break missingId;
      }

      id = R.id.viewPagerGallery;
      ViewPager2 viewPagerGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerGallery == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout, even when
      // every child was found.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, nextButton, nextButtonV2,
          previousButton, previousButtonV2, progressIndicator, threeDTour, viewAll,
          viewPagerGallery);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
