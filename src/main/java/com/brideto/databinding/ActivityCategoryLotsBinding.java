/*
 * Typed references to the views of activity_category_lots, with a CoordinatorLayout root. bind
 * checks appbar, lot_count, spinner, spinner_layout and toolbar in that order. It throws
 * NullPointerException with the resource name of the first one absent. inflate builds the layout
 * first and hands its root to bind.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_category_lots that the code uses.
 */
public final class ActivityCategoryLotsBinding implements ViewBinding {
  /**
   * Private root; callers reach it through getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView lotCount;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityCategoryLotsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull TextView lotCount, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout spinnerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.lotCount = lotCount;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is; attaching happens in the next
    // step, through addView.
    View root = inflater.inflate(R.layout.activity_category_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryLotsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the message after a break names the lookup that failed.
    int id;
    // A break leaves this block and skips the return, reaching the throw below it.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.lot_count;
      // The cast to TextView comes from findChildViewById's generic return type, so a view of
      // another type fails here with ClassCastException.
      TextView lotCount = ViewBindings.findChildViewById(rootView, id);
      if (lotCount == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityCategoryLotsBinding((CoordinatorLayout) rootView, appbar, lotCount,
          spinner, spinnerLayout, toolbar);
    }
    // Reached only through a break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
