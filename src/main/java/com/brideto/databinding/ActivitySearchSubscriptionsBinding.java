/*
 * Exposes the views of activity_search_subscriptions over a LinearLayout root. A RecyclerView and
 * a SwipeRefreshLayout are held as plain views, and an included header and toolbar are wrapped as
 * ItemHeaderBinding and ToolbarBinding. bind looks up the four IDs and wraps the includes as it
 * finds them. It either returns a binding with all fields set or throws a NullPointerException
 * naming the first missing ID.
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

/**
 * Holds the views of activity_search_subscriptions that the code uses.
 */
public final class ActivitySearchSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by ItemHeaderBinding.bind from the view with ID header_include.
   */
  @NonNull
  public final ItemHeaderBinding headerInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Built by ToolbarBinding.bind from the view with ID toolbar_include.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private ActivitySearchSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemHeaderBinding headerInclude, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.headerInclude = headerInclude;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. It is added to parent
    // only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checked order is header_include, recycler_view, swipe_refresh_layout, toolbar_include.
   */
  @NonNull
  public static ActivitySearchSubscriptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // Wraps the header include immediately, before the remaining lookups run.
      ItemHeaderBinding binding_headerInclude = ItemHeaderBinding.bind(headerInclude);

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

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySearchSubscriptionsBinding((LinearLayout) rootView, binding_headerInclude,
          recyclerView, swipeRefreshLayout, binding_toolbarInclude);
    }
    // Resource name of the failed ID, e.g. ending in id/toolbar_include when only the toolbar
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
