/*
 * Binds the account-creation screen's layout, whose root is a CoordinatorLayout, to an app bar, a
 * fragment container, a segmented progress bar and two included sub-layouts. The included
 * sub-layouts are wrapped in their own generated bindings. Binding walks the required IDs in order
 * beneath the root, and the first missing ID ends it with an exception that names it. An included
 * sub-layout can also fail inside its own bind, after its include ID has been found.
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
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCreateAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A nested binding rather than a view, so callers reach the overlay's own views through this
   * field.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingInclude;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final SegmentedProgressBar progressBar;

  /**
   * Also a nested binding; the toolbar's views are reached through it, not through fields of this
   * class.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ActivityCreateAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutLoadingOverlayBinding loadingInclude,
      @NonNull FragmentContainerView navHostFragment, @NonNull SegmentedProgressBar progressBar,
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
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the inflated root; attaching, when requested, is done by the
    // addView below.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block sends every failed lookup to the error path below with id left at the ID
    // that failed.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.loading_include;
      // Looked up as a plain View by its include ID, since its type comes from the included
      // layout.
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // Binds the included overlay's own views right away; a view missing inside it fails in that
      // bind, before the remaining lookups here run.
      LayoutLoadingOverlayBinding binding_loadingInclude = LayoutLoadingOverlayBinding.bind(loadingInclude);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SegmentedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Same step for the toolbar include, which must be found and bound before the instance is
      // built.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // Casts the root to CoordinatorLayout only once every lookup and nested bind has succeeded.
      return new ActivityCreateAccountBinding((CoordinatorLayout) rootView, appbar,
          binding_loadingInclude, navHostFragment, progressBar, binding_toolbarInclude);
    }
    // The message names the last ID this method tried; it does not cover failures raised inside
    // the nested binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
