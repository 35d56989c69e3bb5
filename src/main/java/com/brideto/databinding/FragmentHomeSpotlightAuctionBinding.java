/*
 * Inflates the spotlight-auction home layout and binds five required children under a
 * ConstraintLayout root, one of them a NestedScrollableHost from the ui package. Both inflate
 * overloads delegate to bind, which looks up the ids in order and returns a binding only when all
 * five are found. A missing child ends the search at once and is reported by resource name in a
 * NullPointerException.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.NestedScrollableHost;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FragmentHomeSpotlightAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auctionTitle;

  @NonNull
  public final TextView lots;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollableHost scrollHost;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private FragmentHomeSpotlightAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auctionTitle, @NonNull TextView lots,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollableHost scrollHost,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.auctionTitle = auctionTitle;
    this.lots = lots;
    this.recyclerView = recyclerView;
    this.scrollHost = scrollHost;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than parent; bind relies
    // on that root.
    View root = inflater.inflate(R.layout.fragment_home_spotlight_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.auction_title;
      TextView auctionTitle = ViewBindings.findChildViewById(rootView, id);
      if (auctionTitle == null) {
        break missingId;
      }

      id = R.id.lots;
      TextView lots = ViewBindings.findChildViewById(rootView, id);
      if (lots == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_host;
      // The assignment fixes the lookup's type, so a view with this id but of another class fails
      // with ClassCastException rather than the missing-view exception.
      NestedScrollableHost scrollHost = ViewBindings.findChildViewById(rootView, id);
      if (scrollHost == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // Order matters only for reporting: if lots and shimmerLayout are both missing, lots is
      // named. The root cast to ConstraintLayout also happens here, after all five lookups.
      return new FragmentHomeSpotlightAuctionBinding((ConstraintLayout) rootView, auctionTitle,
          lots, recyclerView, scrollHost, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
