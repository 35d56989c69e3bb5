/*
 * Holds typed references to the views of the fragment_notification_permissions layout, whose root
 * is a ConstraintLayout. Both inflate overloads inflate that layout and pass the root to bind.
 * bind looks up all eight required children, including three Guideline views, and either builds
 * the binding through the private constructor or throws with the first missing id's resource name.
 * After construction, the fields only expose the found views, and nothing is looked up again.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * The constructor is private, so a binding exists only after bind has found every view below.
 */
public final class FragmentNotificationPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline views are ordinary children of the ConstraintLayout, so centerGuideline,
   * leftGuideline and rightGuideline must all be present for bind to succeed.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final MaterialButton choiceButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TextView titleTextView;

  /**
   * Same-typed parameters, the three Guidelines and two TextViews, must stay in the order bind
   * passes them, since a swap would still compile.
   */
  private FragmentNotificationPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull MaterialButton choiceButton,
      @NonNull ImageButton closeButton, @NonNull TextView descriptionTextView,
      @NonNull ImageView iconImageView, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.choiceButton = choiceButton;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.iconImageView = iconImageView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type.
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies the root's LayoutParams; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_notification_permissions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view in lookup order is the one reported; later ones are not checked.
   */
  @NonNull
  public static FragmentNotificationPermissionsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Assigning id before each lookup keeps it pointing at the failed view when a break jumps to
    // the throw.
    missingId: {
      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.choice_button;
      MaterialButton choiceButton = ViewBindings.findChildViewById(rootView, id);
      if (choiceButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentNotificationPermissionsBinding((ConstraintLayout) rootView, centerGuideline,
          choiceButton, closeButton, descriptionTextView, iconImageView, leftGuideline,
          rightGuideline, titleTextView);
    }
    // Resolves the id to its "package:type/entry" name so that the exception message reads as a
    // resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
