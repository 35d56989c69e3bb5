/*
 * Typed references to the views of activity_complete_profile, rooted at a CoordinatorLayout. Two
 * of them, loading_include and toolbar_include, are included layouts that get their own
 * LayoutLoadingOverlayBinding and ToolbarBinding. bind looks up appbar, loading_include,
 * nav_host_fragment, progress_bar and toolbar_include in that order. It throws
 * NullPointerException naming the first missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the views of activity_complete_profile that the code uses.
 */
public final class ActivityCompleteProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A binding of the included loading overlay rather than a View, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingInclude;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityCompleteProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutLoadingOverlayBinding loadingInclude,
      @NonNull FragmentContainerView navHostFragment, @NonNull LinearProgressIndicator progressBar,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.loadingInclude = loadingInclude;
    this.navHostFragment = navHostFragment;
    this.progressBar = progressBar;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added below with addView, which
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_complete_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that a break leaves the failing id here for the message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loading_include;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // Runs only after the include root was found, so the nested bind never receives null.
      LayoutLoadingOverlayBinding binding_loadingInclude = LayoutLoadingOverlayBinding.bind(loadingInclude);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The variable's type makes the returned view be cast to LinearProgressIndicator; a view of
      // another type throws ClassCastException.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityCompleteProfileBinding((CoordinatorLayout) rootView, appbar,
          binding_loadingInclude, navHostFragment, progressBar, binding_toolbarInclude);
    }
    // Only reached through a break; getResourceName gives the full resource name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
