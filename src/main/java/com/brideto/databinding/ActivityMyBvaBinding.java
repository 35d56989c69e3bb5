/*
 * Exposes the views of activity_my_bva over a CoordinatorLayout root: a FragmentContainerView plus
 * two included layouts, each wrapped in its own binding (ElementBottomNavigationBinding and
 * ToolbarBinding). bind looks the children up by ID and wraps the includes. It either returns a
 * binding with every field set or throws a NullPointerException naming the first ID it could not
 * find.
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

/**
 * Holds the views of activity_my_bva that the code uses.
 */
public final class ActivityMyBvaBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElementBottomNavigationBinding bottomLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Built from the view with ID toolbar_include by ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ActivityMyBvaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElementBottomNavigationBinding bottomLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.navHostFragment = navHostFragment;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; attaching happens only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_bva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBvaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bottom_layout, nav_host_fragment, toolbar_include, and each include is wrapped
    // as soon as it is found.
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs before nav_host_fragment is checked, so it is invoked even when a later lookup then
      // fails.
      ElementBottomNavigationBinding binding_bottomLayout = ElementBottomNavigationBinding.bind(bottomLayout);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new ActivityMyBvaBinding((CoordinatorLayout) rootView, binding_bottomLayout,
          navHostFragment, binding_toolbarInclude);
    }
    // id names whichever lookup broke out of the block, e.g. toolbar_include when only that one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
