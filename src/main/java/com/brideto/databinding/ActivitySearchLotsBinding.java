/*
 * Exposes the views of activity_search_lots over a LinearLayout root: a FloatingSearchView, a
 * FragmentContainerView and a Toolbar. Both inflate methods end in bind, which sets every field or
 * throws a NullPointerException naming the first missing ID.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.search.floatingsearchview.FloatingSearchView;

/**
 * Holds the views of activity_search_lots that the code uses.
 */
public final class ActivitySearchLotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's own FloatingSearchView class rather than a framework view.
   */
  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final FragmentContainerView searchLotsFragment;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySearchLotsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingSearchView floatingSearchView,
      @NonNull FragmentContainerView searchLotsFragment, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.searchLotsFragment = searchLotsFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned. It is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks floating_search_view, search_lots_fragment, then toolbar; the first absent one is
   * reported.
   */
  @NonNull
  public static ActivitySearchLotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView = ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.search_lots_fragment;
      FragmentContainerView searchLotsFragment = ViewBindings.findChildViewById(rootView, id);
      if (searchLotsFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivitySearchLotsBinding((LinearLayout) rootView, floatingSearchView,
          searchLotsFragment, toolbar);
    }
    // id keeps the ID of the lookup that broke out, since it is assigned before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
