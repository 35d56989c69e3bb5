/*
 * Gives typed access to the views of the fragment_registration_start layout, whose root is a
 * ConstraintLayout holding three guidelines, an image, two text views and a button. Callers either
 * inflate the layout with one of the two inflate methods or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each of the seven children by ID and builds an instance
 * only when all of them are found. Every field is final and set once in the private constructor,
 * so a binding always refers to the view tree it was made from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.fragment_registration_start}.
 */
public final class FragmentRegistrationStartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentRegistrationStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull Guideline leftGuideline,
      @NonNull MaterialButton nextButton, @NonNull Guideline rightGuideline,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.leftGuideline = leftGuideline;
    this.nextButton = nextButton;
    this.rightGuideline = rightGuideline;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, and its XML layout params are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. The parent is still passed so that the root gets layout params of
    // the parent's type.
    View root = inflater.inflate(R.layout.fragment_registration_start, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the view
    // that was not found.
    int id;
    // Each null lookup breaks out and skips the return, so only the first missing view, in this
    // order, is reported.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRegistrationStartBinding((ConstraintLayout) rootView, centerGuideline,
          descriptionTextView, iconImageView, leftGuideline, nextButton, rightGuideline,
          titleTextView);
    }
    // Turns the numeric ID into its full resource name so the message names the layout entry
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without next_button fails with "Missing required view with ID: "
    // followed by that button's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
