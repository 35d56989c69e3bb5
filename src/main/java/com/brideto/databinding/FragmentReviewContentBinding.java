/*
 * Gives typed access to the views of the fragment_review_content layout, whose root is a
 * ViewFlipper. The root holds two step panels, each with its own row of five star images, plus a
 * review text input, text views, and copy, next and share buttons. inflate builds the view tree
 * and hands it to bind. bind looks up 21 children by ID and stops at the first one that is
 * missing. The flipper itself is not looked up, because it is the root. All fields are final and
 * set once, so a binding stays tied to the tree it was built from.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.fragment_review_content}.
 */
public final class FragmentReviewContentBinding implements ViewBinding {
  /**
   * The same object as the public viewFlipper field: bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final MaterialButton copyButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputEditText reviewInput;

  @NonNull
  public final FormTextInputLayout reviewInputLayout;

  @NonNull
  public final LinearLayout reviewLayout;

  /**
   * reviewStep1 and reviewStep2 are separate panels under the flipper, found by the resource IDs
   * review_step_1 and review_step_2.
   */
  @NonNull
  public final LinearLayout reviewStep1;

  @NonNull
  public final LinearLayout reviewStep2;

  @NonNull
  public final TextView reviewStep2Subtitle;

  @NonNull
  public final TextView reviewSubtitle;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final AppCompatButton shareButton;

  /**
   * Each star is its own field, not an array. Code that works on a whole row must name all five
   * fields of that step.
   */
  @NonNull
  public final AppCompatImageView step1Star1;

  @NonNull
  public final AppCompatImageView step1Star2;

  @NonNull
  public final AppCompatImageView step1Star3;

  @NonNull
  public final AppCompatImageView step1Star4;

  @NonNull
  public final AppCompatImageView step1Star5;

  @NonNull
  public final AppCompatImageView step2Star1;

  @NonNull
  public final AppCompatImageView step2Star2;

  @NonNull
  public final AppCompatImageView step2Star3;

  @NonNull
  public final AppCompatImageView step2Star4;

  @NonNull
  public final AppCompatImageView step2Star5;

  /**
   * Refers to the root, not a child. getRoot() and this field return the same ViewFlipper.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, after all 21 lookups have succeeded.
   */
  private FragmentReviewContentBinding(@NonNull ViewFlipper rootView,
      @NonNull MaterialButton copyButton, @NonNull MaterialButton nextButton,
      @NonNull TextInputEditText reviewInput, @NonNull FormTextInputLayout reviewInputLayout,
      @NonNull LinearLayout reviewLayout, @NonNull LinearLayout reviewStep1,
      @NonNull LinearLayout reviewStep2, @NonNull TextView reviewStep2Subtitle,
      @NonNull TextView reviewSubtitle, @NonNull TextView reviewText,
      @NonNull AppCompatButton shareButton, @NonNull AppCompatImageView step1Star1,
      @NonNull AppCompatImageView step1Star2, @NonNull AppCompatImageView step1Star3,
      @NonNull AppCompatImageView step1Star4, @NonNull AppCompatImageView step1Star5,
      @NonNull AppCompatImageView step2Star1, @NonNull AppCompatImageView step2Star2,
      @NonNull AppCompatImageView step2Star3, @NonNull AppCompatImageView step2Star4,
      @NonNull AppCompatImageView step2Star5, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.nextButton = nextButton;
    this.reviewInput = reviewInput;
    this.reviewInputLayout = reviewInputLayout;
    this.reviewLayout = reviewLayout;
    this.reviewStep1 = reviewStep1;
    this.reviewStep2 = reviewStep2;
    this.reviewStep2Subtitle = reviewStep2Subtitle;
    this.reviewSubtitle = reviewSubtitle;
    this.reviewText = reviewText;
    this.shareButton = shareButton;
    this.step1Star1 = step1Star1;
    this.step1Star2 = step1Star2;
    this.step1Star3 = step1Star3;
    this.step1Star4 = step1Star4;
    this.step1Star5 = step1Star5;
    this.step2Star1 = step2Star1;
    this.step2Star2 = step2Star2;
    this.step2Star3 = step2Star3;
    this.step2Star4 = step2Star4;
    this.step2Star5 = step2Star5;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, with no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but attachToRoot false makes the inflater return this layout's root and
    // still create layout params for the parent's type. Attaching then happens below as a separate
    // step.
    View root = inflater.inflate(R.layout.fragment_review_content, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewContentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // The order of lookups decides which view is reported when several are missing. A null result
    // breaks out of the block, skips the return and falls through to the throw.
    missingId: {
      // IDs are used exactly as declared in the layout, some in camelCase (copyButton) and some in
      // snake_case (review_step_1). Renaming one in the layout means changing the matching R.id
      // reference here.
      id = R.id.copyButton;
      MaterialButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The input field and its wrapping layout are looked up separately, and both must be
      // present.
      id = R.id.reviewInput;
      TextInputEditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      // The lookup uses the project's FormTextInputLayout type, so the layout must declare that
      // class for this view.
      id = R.id.reviewInputLayout;
      FormTextInputLayout reviewInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewInputLayout == null) {
        break missingId;
      }

      id = R.id.reviewLayout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.review_step_1;
      LinearLayout reviewStep1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStep1 == null) {
        break missingId;
      }

      id = R.id.review_step_2;
      LinearLayout reviewStep2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewStep2 == null) {
        break missingId;
      }

      id = R.id.review_step2_subtitle;
      TextView reviewStep2Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewStep2Subtitle == null) {
        break missingId;
      }

      id = R.id.review_subtitle;
      TextView reviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewSubtitle == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.shareButton;
      AppCompatButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The ten star lookups run step 1 then step 2, each from star 1 to star 5. A missing
      // step2_star3, for example, is reported only after all step 1 stars were found.
      id = R.id.step1_star1;
      AppCompatImageView step1Star1 = ViewBindings.findChildViewById(rootView, id);
      if (step1Star1 == null) {
        break missingId;
      }

      id = R.id.step1_star2;
      AppCompatImageView step1Star2 = ViewBindings.findChildViewById(rootView, id);
      if (step1Star2 == null) {
        break missingId;
      }

      id = R.id.step1_star3;
      AppCompatImageView step1Star3 = ViewBindings.findChildViewById(rootView, id);
      if (step1Star3 == null) {
        break missingId;
      }

      id = R.id.step1_star4;
      AppCompatImageView step1Star4 = ViewBindings.findChildViewById(rootView, id);
      if (step1Star4 == null) {
        break missingId;
      }

      id = R.id.step1_star5;
      AppCompatImageView step1Star5 = ViewBindings.findChildViewById(rootView, id);
      if (step1Star5 == null) {
        break missingId;
      }

      id = R.id.step2_star1;
      AppCompatImageView step2Star1 = ViewBindings.findChildViewById(rootView, id);
      if (step2Star1 == null) {
        break missingId;
      }

      id = R.id.step2_star2;
      AppCompatImageView step2Star2 = ViewBindings.findChildViewById(rootView, id);
      if (step2Star2 == null) {
        break missingId;
      }

      id = R.id.step2_star3;
      AppCompatImageView step2Star3 = ViewBindings.findChildViewById(rootView, id);
      if (step2Star3 == null) {
        break missingId;
      }

      id = R.id.step2_star4;
      AppCompatImageView step2Star4 = ViewBindings.findChildViewById(rootView, id);
      if (step2Star4 == null) {
        break missingId;
      }

      id = R.id.step2_star5;
      AppCompatImageView step2Star5 = ViewBindings.findChildViewById(rootView, id);
      if (step2Star5 == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches the root's descendants and not
      // the root itself. The cast throws ClassCastException if the root is not a ViewFlipper, and
      // it does so only after all 21 children were found.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      // The same root object fills both the rootView parameter and the last parameter,
      // viewFlipper.
      return new FragmentReviewContentBinding((ViewFlipper) rootView, copyButton, nextButton,
          reviewInput, reviewInputLayout, reviewLayout, reviewStep1, reviewStep2,
          reviewStep2Subtitle, reviewSubtitle, reviewText, shareButton, step1Star1, step1Star2,
          step1Star3, step1Star4, step1Star5, step2Star1, step2Star2, step2Star3, step2Star4,
          step2Star5, viewFlipper);
    }
    // Reached only by a break. It converts the ID of the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, not as a null binding, so callers never get a
    // partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
