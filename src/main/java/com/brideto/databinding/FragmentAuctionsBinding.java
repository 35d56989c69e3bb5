/*
 * Binds fragment_auctions, a ConstraintLayout root holding an error layout, a header view, a
 * recycler view, a shimmer frame and a swipe-refresh layout, each typed as its custom or library
 * view class. inflate produces the tree and calls bind, which resolves the children by id in order
 * and throws, naming the first absent one. One field, mainContent, is not looked up at all because
 * it is the root itself.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.auctions.AuctionsHeaderView;
import com.brideto.ui.LoadingAndErrorLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentAuctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingAndErrorLayout errorLayout;

  @NonNull
  public final AuctionsHeaderView header;

  /**
   * Refers to the same object as rootView, so getRoot() and mainContent are interchangeable.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAuctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingAndErrorLayout errorLayout, @NonNull AuctionsHeaderView header,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.header = header;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.errorLayout;
      // The layout must declare a LoadingAndErrorLayout at this id; a view of another class there
      // fails the implicit cast on assignment.
      LoadingAndErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      AuctionsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants and never matches the root, so the
      // root's own id cannot be found that way. It is cast directly and no id is recorded, which
      // means this step can never be the one reported missing.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast twice, once for mainContent and once here, and both casts succeed or fail
      // together because they target the same view and type.
      return new FragmentAuctionsBinding((ConstraintLayout) rootView, errorLayout, header,
          mainContent, recyclerView, shimmerLayout, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
