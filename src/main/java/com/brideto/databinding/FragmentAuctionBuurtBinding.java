/*
 * Holds the views of the fragment_auction_buurt layout under a CoordinatorLayout root: a nested
 * bottom-sheet binding, a fragment container and a loading progress bar. inflate inflates the
 * layout and delegates to bind. bind resolves each child by id in a fixed order and only then
 * constructs the holder. A missing child aborts with an exception carrying its resource name, so a
 * returned binding never holds a null field.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentAuctionBuurtBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutMapBottomSheetBinding layoutMapBottomSheet;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ProgressBar mapLoadingProgressBar;

  private FragmentAuctionBuurtBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutMapBottomSheetBinding layoutMapBottomSheet,
      @NonNull FragmentContainerView map, @NonNull ProgressBar mapLoadingProgressBar) {
    this.rootView = rootView;
    this.layoutMapBottomSheet = layoutMapBottomSheet;
    this.map = map;
    this.mapLoadingProgressBar = mapLoadingProgressBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionBuurtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionBuurtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards means bind always receives the layout's
    // own root view, never the parent, whichever flag is given.
    View root = inflater.inflate(R.layout.fragment_auction_buurt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionBuurtBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_map_bottom_sheet;
      View layoutMapBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapBottomSheet == null) {
        break missingId;
      }
      // The nested binding is built before the map and progress bar are checked. If map is
      // missing, the bottom-sheet binding has already been created and is dropped when the
      // exception is thrown.
      LayoutMapBottomSheetBinding binding_layoutMapBottomSheet = LayoutMapBottomSheetBinding.bind(layoutMapBottomSheet);

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapLoadingProgressBar;
      ProgressBar mapLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentAuctionBuurtBinding((CoordinatorLayout) rootView,
          binding_layoutMapBottomSheet, map, mapLoadingProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
