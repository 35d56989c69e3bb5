/*
 * Wraps an inflated activity_gallery_grid view tree in an object that exposes twelve child views
 * as typed final fields, plus the ConstraintLayout root. Callers either inflate the layout through
 * one of the two inflate methods or pass an existing root to bind. Both routes end in bind, which
 * looks up each child by ID and only then calls the private constructor, so every field of a
 * returned instance is non-null. A lookup that finds nothing stops the search and raises a
 * NullPointerException naming the resource, so a partly filled binding is never returned.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_gallery_grid that the code uses.
 */
public final class ActivityGalleryGridBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton allMediaButton;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton closeFullscreenButton;

  /**
   * A ConstraintLayout inside the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton fullscreenButton;

  @NonNull
  public final RecyclerView imageGrid;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityGalleryGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton allMediaButton, @NonNull ImageButton backButton,
      @NonNull LinearLayout bottomBar, @NonNull ImageButton closeFullscreenButton,
      @NonNull ConstraintLayout contentView, @NonNull TextView counterText,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageButton fullscreenButton,
      @NonNull RecyclerView imageGrid, @NonNull LinearLayout tabContainer,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.allMediaButton = allMediaButton;
    this.backButton = backButton;
    this.bottomBar = bottomBar;
    this.closeFullscreenButton = closeFullscreenButton;
    this.contentView = contentView;
    this.counterText = counterText;
    this.fragmentContainer = fragmentContainer;
    this.fullscreenButton = fullscreenButton;
    this.imageGrid = imageGrid;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout, narrowing the View type that ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout parameters from a parent and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters for the
    // root from parent. It still returns the root itself rather than parent, so bind receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_gallery_grid, parent, false);
    // Adding the view here, rather than inflating with attachToRoot true, keeps root pointing at
    // the inflated view. When this flag is true, parent must be non-null because it is
    // dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryGridBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block used as a jump target: any break lands on the error path below, while success
    // returns from inside the block.
    missingId: {
      // IDs are checked in alphabetical order of their names, so when several are absent, the
      // first in that order is the one reported.
      id = R.id.all_media_button;
      MaterialButton allMediaButton = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks out on the first null, so later IDs are not searched.
      if (allMediaButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.close_fullscreen_button;
      ImageButton closeFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (closeFullscreenButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.counter_text;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.image_grid;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityGalleryGridBinding((ConstraintLayout) rootView, allMediaButton, backButton,
          bottomBar, closeFullscreenButton, contentView, counterText, fragmentContainer,
          fullscreenButton, imageGrid, tabContainer, tabLayout, toolbar);
    }
    // Turns the numeric ID into its full resource name, in the form package:type/entry, for the
    // message; for a missing back_button the name ends in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by throwing rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
