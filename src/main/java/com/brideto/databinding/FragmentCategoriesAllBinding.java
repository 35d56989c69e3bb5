/*
 * Binds fragment_categories_all to typed fields for an app bar, a list, its swipe-refresh
 * container and an included category item. The included item is wrapped in an
 * ItemCategoryVerticalBinding. inflate creates the tree and passes its root to bind. bind resolves
 * the four children in order and either returns the full binding or throws naming the first
 * missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of fragment_categories_all that the code uses.
 */
public final class FragmentCategoriesAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding for the included item under view_all_button; its own child views are resolved
   * when this binding is made.
   */
  @NonNull
  public final ItemCategoryVerticalBinding viewAllButton;

  private FragmentCategoriesAllBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ItemCategoryVerticalBinding viewAllButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoriesAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, it only shapes the layout params here; the view joins the parent only
    // when attachToParent is true, and a null parent must come with false.
    View root = inflater.inflate(R.layout.fragment_categories_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoriesAllBinding bind(@NonNull View rootView) {
    int id;
    // The order is app_bar, recycler_view, swipe_refresh_layout, then view_all_button, and id
    // always holds the one being tried, so the first absent view is the one reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      View viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }
      // The nested bind runs only after the include view is found; an exception from inside
      // ItemCategoryVerticalBinding.bind surfaces from this call, not from the missing-id path.
      ItemCategoryVerticalBinding binding_viewAllButton = ItemCategoryVerticalBinding.bind(viewAllButton);

      return new FragmentCategoriesAllBinding((LinearLayout) rootView, appBar, recyclerView,
          swipeRefreshLayout, binding_viewAllButton);
    }
    // Turns the id of the failed step into its resource name; if only the include is missing, the
    // message names view_all_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
