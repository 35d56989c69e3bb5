/*
 * Maps the fragment_lots layout onto ten typed child references plus a ConstraintLayout root.
 * inflate inflates the layout, attaches it to the parent only on request, and hands the root to
 * bind. bind finds each child by ID in a fixed order and throws a NullPointerException naming the
 * first ID with no matching view, so a binding is built only when every field can be set. Unlike
 * the other bindings, no field here aliases the root: all ten are separate lookups.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.lots.LotsHeaderView;
import com.brideto.ui.LoadingAndErrorLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLotsBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the root to that type, so a layout with a
   * different root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appBarFragmentContainer;

  /**
   * Typed as the app's own LotsHeaderView, so the view found under R.id.header must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final LotsHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shimmerGridLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout shimmerListLayout;

  @NonNull
  public final LinearLayout shimmerPosterLayout;

  /**
   * Found under R.id.status_layout, in snake case like app_bar and app_bar_fragment_container,
   * while the other IDs here match their field names.
   */
  @NonNull
  public final LoadingAndErrorLayout statusLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentLotsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout appBarFragmentContainer, @NonNull LotsHeaderView header,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shimmerGridLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout shimmerListLayout,
      @NonNull LinearLayout shimmerPosterLayout, @NonNull LoadingAndErrorLayout statusLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarFragmentContainer = appBarFragmentContainer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.shimmerGridLayout = shimmerGridLayout;
    this.shimmerLayout = shimmerLayout;
    this.shimmerListLayout = shimmerListLayout;
    this.shimmerPosterLayout = shimmerPosterLayout;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned, with layout params taken from
    // parent when one is given.
    View root = inflater.inflate(R.layout.fragment_lots, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching and breaks on null, so id holds the ID of the first
    // missing view when control leaves this block; a full run returns before the throw.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_bar_fragment_container;
      FrameLayout appBarFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (appBarFragmentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      LotsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerGridLayout;
      LinearLayout shimmerGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGridLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmerListLayout;
      LinearLayout shimmerListLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerListLayout == null) {
        break missingId;
      }

      id = R.id.shimmerPosterLayout;
      LinearLayout shimmerPosterLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPosterLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LoadingAndErrorLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views; the arguments follow the
      // constructor's parameter order, which must match if fields are added.
      return new FragmentLotsBinding((ConstraintLayout) rootView, appBar, appBarFragmentContainer,
          header, recyclerView, shimmerGridLayout, shimmerLayout, shimmerListLayout,
          shimmerPosterLayout, statusLayout, swipeRefreshLayout);
    }
    // For example, if both shimmerGridLayout and status_layout are missing, id still holds
    // R.id.shimmerGridLayout, so only that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
