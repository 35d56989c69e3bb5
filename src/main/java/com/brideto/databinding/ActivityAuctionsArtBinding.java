/*
 * Gives typed access to the auctions art layout: an app bar, a tab strip, a ViewPager2 and an
 * included toolbar. inflate builds the tree and bind finds the views. The constructor runs only
 * after all four id lookups pass, so no field is ever null.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAuctionsArtBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a nested binding for the included toolbar layout rather than a single view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAuctionsArtBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbarBinding,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContent = mainContent;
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
  public static ActivityAuctionsArtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionsArtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if asked, happens on the next lines so
    // the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_auctions_art, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order appbar, tab_layout, toolbarBinding, view_pager; the first miss breaks
   * out with id still set to that id.
   */
  @NonNull
  public static ActivityAuctionsArtBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root is reused here without a lookup; this cast and the one in the return both need a
      // CoordinatorLayout root.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar's own views are checked inside ToolbarBinding.bind, which throws on its own
      // misses.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityAuctionsArtBinding((CoordinatorLayout) rootView, appbar, mainContent,
          tabLayout, binding_toolbarBinding, viewPager);
    }
    // Converts the failed int id to its resource name, such as "com.brideto:id/view_pager", so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
