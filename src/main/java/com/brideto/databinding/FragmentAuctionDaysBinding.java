/*
 * Binds the fragment_auction_days layout, whose LinearLayout root holds headers, two recycler
 * views, matching empty-state texts, a delivery section and a few other text views. Either inflate
 * overload builds the view tree and passes its root to bind, which resolves ten children by id and
 * then constructs the holder through the private constructor. bind checks the ids in a fixed
 * sequence and stops at the first one that is absent, so the error names only that id even if
 * later ones are also missing. Every public field is final and set once, holding the views found
 * at bind time.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentAuctionDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionDaysHeader;

  @NonNull
  public final RecyclerView collectionDaysRecyclerView;

  @NonNull
  public final TextView deliveredToText;

  @NonNull
  public final TextView deliveryHeader;

  /**
   * Looked up as a child of the root, so this is a different LinearLayout from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout deliveryView;

  @NonNull
  public final TextView emptyCollectionDaysTextView;

  @NonNull
  public final TextView emptyViewingDaysTextView;

  @NonNull
  public final TextView noReturns;

  @NonNull
  public final TextView termButton;

  @NonNull
  public final RecyclerView viewingDaysRecyclerView;

  private FragmentAuctionDaysBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectionDaysHeader,
      @NonNull RecyclerView collectionDaysRecyclerView, @NonNull TextView deliveredToText,
      @NonNull TextView deliveryHeader, @NonNull LinearLayout deliveryView,
      @NonNull TextView emptyCollectionDaysTextView, @NonNull TextView emptyViewingDaysTextView,
      @NonNull TextView noReturns, @NonNull TextView termButton,
      @NonNull RecyclerView viewingDaysRecyclerView) {
    this.rootView = rootView;
    this.collectionDaysHeader = collectionDaysHeader;
    this.collectionDaysRecyclerView = collectionDaysRecyclerView;
    this.deliveredToText = deliveredToText;
    this.deliveryHeader = deliveryHeader;
    this.deliveryView = deliveryView;
    this.emptyCollectionDaysTextView = emptyCollectionDaysTextView;
    this.emptyViewingDaysTextView = emptyViewingDaysTextView;
    this.noReturns = noReturns;
    this.termButton = termButton;
    this.viewingDaysRecyclerView = viewingDaysRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to create layout params for
    // the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionDaysBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.collectionDaysHeader;
      // findChildViewById searches below rootView and returns null when nothing matches or when
      // rootView is not a ViewGroup; null triggers the break to the throw below.
      TextView collectionDaysHeader = ViewBindings.findChildViewById(rootView, id);
      if (collectionDaysHeader == null) {
        break missingId;
      }

      id = R.id.collectionDaysRecyclerView;
      RecyclerView collectionDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionDaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.deliveredToText;
      TextView deliveredToText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredToText == null) {
        break missingId;
      }

      id = R.id.deliveryHeader;
      TextView deliveryHeader = ViewBindings.findChildViewById(rootView, id);
      if (deliveryHeader == null) {
        break missingId;
      }

      // Ids are checked in field order. For example, with both delivery_view and term_button
      // absent, the lookup stops here and the message names only delivery_view, ending in
      // id/delivery_view.
      id = R.id.delivery_view;
      LinearLayout deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.emptyCollectionDaysTextView;
      TextView emptyCollectionDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCollectionDaysTextView == null) {
        break missingId;
      }

      id = R.id.emptyViewingDaysTextView;
      TextView emptyViewingDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewingDaysTextView == null) {
        break missingId;
      }

      id = R.id.no_returns;
      TextView noReturns = ViewBindings.findChildViewById(rootView, id);
      if (noReturns == null) {
        break missingId;
      }

      id = R.id.term_button;
      TextView termButton = ViewBindings.findChildViewById(rootView, id);
      if (termButton == null) {
        break missingId;
      }

      id = R.id.viewingDaysRecyclerView;
      RecyclerView viewingDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewingDaysRecyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new FragmentAuctionDaysBinding((LinearLayout) rootView, collectionDaysHeader,
          collectionDaysRecyclerView, deliveredToText, deliveryHeader, deliveryView,
          emptyCollectionDaysTextView, emptyViewingDaysTextView, noReturns, termButton,
          viewingDaysRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
