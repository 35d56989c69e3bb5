/*
 * Binds fragment_home_bidding. inflate builds the tree from the layout, and bind collects fourteen
 * required views and four optional guidelines under a FrameLayout root. Required views are looked
 * up in field order, and the first one missing stops bind with a NullPointerException naming it.
 * The center, left, middle and right guidelines are fetched without any check and may be null,
 * matching their @Nullable fields, so callers must test them before use; every other field is
 * guaranteed non-null.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentHomeBiddingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final Guideline bottomGuideline;

  /**
   * May be null after bind; of the six Guideline fields, only bottomGuideline and topGuideline are
   * guaranteed present.
   */
  @Nullable
  public final Guideline centerGuideline;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView h1TextView;

  @NonNull
  public final TextView h2TextView;

  @NonNull
  public final TextView h3TextView;

  @NonNull
  public final ConstraintLayout largeLayout;

  /**
   * Nullable like centerGuideline; leftGuideline, middleGuideline and rightGuideline are each read
   * in bind with no presence check.
   */
  @Nullable
  public final Guideline leftGuideline;

  @Nullable
  public final Guideline middleGuideline;

  @Nullable
  public final Guideline rightGuideline;

  @NonNull
  public final TextView s1TextView;

  @NonNull
  public final TextView s2TextView;

  @NonNull
  public final TextView s3TextView;

  @NonNull
  public final ImageView snakeImageView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The nullable parameters take whatever bind found, so absent guidelines are stored as null.
   */
  private FragmentHomeBiddingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Guideline bottomGuideline,
      @Nullable Guideline centerGuideline, @NonNull ImageButton closeButton,
      @NonNull TextView h1TextView, @NonNull TextView h2TextView, @NonNull TextView h3TextView,
      @NonNull ConstraintLayout largeLayout, @Nullable Guideline leftGuideline,
      @Nullable Guideline middleGuideline, @Nullable Guideline rightGuideline,
      @NonNull TextView s1TextView, @NonNull TextView s2TextView, @NonNull TextView s3TextView,
      @NonNull ImageView snakeImageView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bottomGuideline = bottomGuideline;
    this.centerGuideline = centerGuideline;
    this.closeButton = closeButton;
    this.h1TextView = h1TextView;
    this.h2TextView = h2TextView;
    this.h3TextView = h3TextView;
    this.largeLayout = largeLayout;
    this.leftGuideline = leftGuideline;
    this.middleGuideline = middleGuideline;
    this.rightGuideline = rightGuideline;
    this.s1TextView = s1TextView;
    this.s2TextView = s2TextView;
    this.s3TextView = s3TextView;
    this.snakeImageView = snakeImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBiddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBiddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is added by hand below, so attachToParent
    // true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_bidding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBiddingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early with break at the first required view that is missing. id is
    // assigned just before each required lookup so the code after the block can report which view
    // it was.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bottomGuideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, R.id.centerGuideline);

      // The centerGuideline lookup above passes its id directly and leaves id unchanged, which
      // works only because no failure path follows it; this assignment resets id for the next
      // required view.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.h1TextView;
      TextView h1TextView = ViewBindings.findChildViewById(rootView, id);
      if (h1TextView == null) {
        break missingId;
      }

      id = R.id.h2TextView;
      TextView h2TextView = ViewBindings.findChildViewById(rootView, id);
      if (h2TextView == null) {
        break missingId;
      }

      id = R.id.h3TextView;
      TextView h3TextView = ViewBindings.findChildViewById(rootView, id);
      if (h3TextView == null) {
        break missingId;
      }

      id = R.id.largeLayout;
      ConstraintLayout largeLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeLayout == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, R.id.leftGuideline);

      // Same unchecked lookup as leftGuideline; a null middleGuideline is stored as is and does
      // not stop binding.
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, R.id.middleGuideline);

      // rightGuideline is likewise optional; because none of these three lookups touches id, a
      // failure on s1TextView next still reports s1TextView.
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, R.id.rightGuideline);

      id = R.id.s1TextView;
      TextView s1TextView = ViewBindings.findChildViewById(rootView, id);
      if (s1TextView == null) {
        break missingId;
      }

      id = R.id.s2TextView;
      TextView s2TextView = ViewBindings.findChildViewById(rootView, id);
      if (s2TextView == null) {
        break missingId;
      }

      id = R.id.s3TextView;
      TextView s3TextView = ViewBindings.findChildViewById(rootView, id);
      if (s3TextView == null) {
        break missingId;
      }

      id = R.id.snakeImageView;
      ImageView snakeImageView = ViewBindings.findChildViewById(rootView, id);
      if (snakeImageView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // topGuideline is the last required lookup; reaching the return below means all fourteen
      // required views were found.
      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException after every lookup has passed.
      return new FragmentHomeBiddingBinding((FrameLayout) rootView, actionButton, bottomGuideline,
          centerGuideline, closeButton, h1TextView, h2TextView, h3TextView, largeLayout,
          leftGuideline, middleGuideline, rightGuideline, s1TextView, s2TextView, s3TextView,
          snakeImageView, subtitleTextView, titleTextView, topGuideline);
    }
    // Converts the id left by the failed lookup into its package-qualified resource name for the
    // message. For example, a layout lacking both snakeImageView and titleTextView reports only
    // snakeImageView, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
