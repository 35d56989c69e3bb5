/*
 * Wraps the fragment_orders layout so callers get typed, non-null references to its error layout,
 * header and loading-overlay includes, list and swipe-refresh container. Either inflate overload
 * builds the view tree and passes it to bind. bind can also be called directly on an already
 * inflated tree. It resolves each child by id in a fixed order and hands the results to the
 * private constructor. All fields are final and set once, so the binding reflects the tree as it
 * was when bound.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public final class FragmentOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingAndErrorLayout errorLayout;

  @NonNull
  public final ItemHeaderBinding headerInclude;

  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingAndErrorLayout errorLayout, @NonNull ItemHeaderBinding headerInclude,
      @NonNull LayoutLoadingOverlayBinding loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.headerInclude = headerInclude;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout parameters from it; attaching is
    // always false here and done by hand below, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_orders, parent, false);
    // With attachToParent true the parent must not be null, because addView is called on it
    // directly; with false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.errorLayout;
      LoadingAndErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header_include;
      View headerInclude = ViewBindings.findChildViewById(rootView, id);
      if (headerInclude == null) {
        break missingId;
      }
      // The include's root view is bound through its own binding class, which looks up that
      // layout's children in turn and can fail on its own missing ids.
      ItemHeaderBinding binding_headerInclude = ItemHeaderBinding.bind(headerInclude);

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type raises
      // ClassCastException here even when every child was found.
      return new FragmentOrdersBinding((RelativeLayout) rootView, errorLayout, binding_headerInclude,
          binding_loadingLayout, recyclerView, swipeRefreshLayout);
    }
    // Reached only through a break, with id holding the lookup that failed: if errorLayout and
    // header_include are found but loading_layout is not, the message carries the full resource
    // name of loading_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
