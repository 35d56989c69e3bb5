/*
 * Exposes the views of activity_home as typed fields over a CoordinatorLayout root. The included
 * bottom navigation is held as its own ElementBottomNavigationBinding rather than as a plain view.
 * Both inflate methods funnel into bind, which looks up each child by ID and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null
 * field.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.search.floatingsearchview.FloatingSearchView;

/**
 * Holds the views of activity_home that the code uses.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding built from the view with ID bottom_layout; callers reach its children through
   * this object.
   */
  @NonNull
  public final ElementBottomNavigationBinding bottomLayout;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElementBottomNavigationBinding bottomLayout,
      @NonNull FloatingSearchView floatingSearchView, @NonNull LinearLayout fragmentContainer,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.floatingSearchView = floatingSearchView;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the returned view is the layout root. It is
    // then added to parent only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Assigned before each search, so the error path below always sees the ID that failed.
    int id;
    missingId: {
      // The checked order is bottom_layout, floating_search_view, fragment_container, scroll_view,
      // toolbar; the first absent one ends the search.
      id = R.id.bottom_layout;
      // Found as a plain View because the include is wrapped into its own binding on the next step
      // rather than stored directly.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it happens even if a later ID then
      // turns out to be missing.
      ElementBottomNavigationBinding binding_bottomLayout = ElementBottomNavigationBinding.bind(bottomLayout);

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout throws ClassCastException if the layout root has another
      // type.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, binding_bottomLayout,
          floatingSearchView, fragmentContainer, scrollView, toolbar);
    }
    // id still holds the failed lookup's ID here, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
