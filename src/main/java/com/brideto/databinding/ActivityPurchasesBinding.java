/*
 * Exposes the views of activity_purchases over a CoordinatorLayout root. A TabLayout and a
 * ViewPager2 are held as plain views, a loading overlay as a LayoutLoadingOverlayBinding, and a
 * toolbar as a ToolbarBinding. bind looks up all four IDs and wraps the two includes. It returns a
 * fully filled binding or throws a NullPointerException naming the first missing ID.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brideto.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_purchases that the code uses.
 */
public final class ActivityPurchasesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wrapped from the view with ID loading_include by LayoutLoadingOverlayBinding.bind.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingInclude;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Nested binding wrapped around the view with ID toolbar_binding.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPurchasesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutLoadingOverlayBinding loadingInclude, @NonNull TabLayout tabLayout,
      @NonNull ToolbarBinding toolbarBinding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loadingInclude = loadingInclude;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees the layout root; attachToParent true adds
    // it to parent and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run loading_include, tab_layout, toolbar_binding, view_pager; the first that finds
    // nothing ends the block.
    missingId: {
      id = R.id.loading_include;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      LayoutLoadingOverlayBinding binding_loadingInclude = LayoutLoadingOverlayBinding.bind(loadingInclude);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // Converts the plain view into a ToolbarBinding before view_pager is checked.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityPurchasesBinding((CoordinatorLayout) rootView, binding_loadingInclude,
          tabLayout, binding_toolbarBinding, viewPager);
    }
    // id names the failed lookup, e.g. view_pager when the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
