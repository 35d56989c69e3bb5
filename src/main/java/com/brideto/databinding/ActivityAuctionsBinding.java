/*
 * Binds the main auctions layout, whose RelativeLayout root contains an app bar, tabs, a Toolbar,
 * a ViewPager2, a FloatingSearchView, a CoordinatorLayout and an included bottom navigation.
 * Unlike the screens above, main_content is found by a real lookup, and the root itself is exposed
 * as parentView. bind checks seven ids and throws a NullPointerException naming the first that is
 * missing.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brideto.R;
import com.brideto.search.floatingsearchview.FloatingSearchView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAuctionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This is the binding of the included bottom navigation layout, built from the view found under
   * R.id.bottom_layout.
   */
  @NonNull
  public final ElementBottomNavigationBinding bottomLayout;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  /**
   * This view is found by id below the root, so it is a descendant and not getRoot() itself.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * This is the root itself, so parentView and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TabLayout tabs;

  /**
   * This is a plain Toolbar view held directly, not a ToolbarBinding of an included layout.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAuctionsBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ElementBottomNavigationBinding bottomLayout,
      @NonNull FloatingSearchView floatingSearchView, @NonNull CoordinatorLayout mainContent,
      @NonNull RelativeLayout parentView, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.floatingSearchView = floatingSearchView;
    this.mainContent = mainContent;
    this.parentView = parentView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is handled below so that the
    // root, not the parent, is bound.
    View root = inflater.inflate(R.layout.activity_auctions, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is appbar, bottom_layout, floating_search_view, main_content, tabs, toolbar,
   * viewPager. If both tabs and toolbar are missing, the exception names tabs.
   */
  @NonNull
  public static ActivityAuctionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The nested bind checks the bottom navigation's own children and may throw before the later
      // ids here are tried.
      ElementBottomNavigationBinding binding_bottomLayout = ElementBottomNavigationBinding.bind(bottomLayout);

      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      // Here main_content needs a lookup, while the root is exposed separately as parentView.
      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout; id is not changed
      // here.
      RelativeLayout parentView = (RelativeLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only after all seven lookups found a view.
      return new ActivityAuctionsBinding((RelativeLayout) rootView, appbar, binding_bottomLayout,
          floatingSearchView, mainContent, parentView, tabs, toolbar, viewPager);
    }
    // id names the failed lookup, for example "com.brideto:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
