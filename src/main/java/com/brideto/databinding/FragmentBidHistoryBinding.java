/*
 * Holds typed references to the fragment_bid_history layout under a ConstraintLayout root, with
 * twelve required children: seven text views, an error layout, two LinearLayout sections, a plain
 * divider view and a recycler view. Both inflate overloads inflate the layout and pass its root to
 * bind, the single place where the twelve children are resolved by id. bind checks them in field
 * order and throws on the first absent one. Only when all twelve are present does it call the
 * private constructor, so every field of a returned binding is non-null.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public final class FragmentBidHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoBidKey;

  @NonNull
  public final TextView autoBidTextView;

  @NonNull
  public final TextView bidderTextView;

  @NonNull
  public final TextView bidsTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final LoadingAndErrorLayout errorLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * Typed as a plain View, so any view class at header_divider is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout keyLayout;

  @NonNull
  public final TextView lastUpdateTextView;

  @NonNull
  public final TextView myBidKey;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes twelve parameters in the same order as the fields. Several share the TextView type, so
   * swapping two arguments still compiles; keep the call in bind aligned with this order.
   */
  private FragmentBidHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoBidKey, @NonNull TextView autoBidTextView,
      @NonNull TextView bidderTextView, @NonNull TextView bidsTextView,
      @NonNull TextView dateTextView, @NonNull LoadingAndErrorLayout errorLayout,
      @NonNull LinearLayout header, @NonNull View headerDivider, @NonNull LinearLayout keyLayout,
      @NonNull TextView lastUpdateTextView, @NonNull TextView myBidKey,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.autoBidKey = autoBidKey;
    this.autoBidTextView = autoBidTextView;
    this.bidderTextView = bidderTextView;
    this.bidsTextView = bidsTextView;
    this.dateTextView = dateTextView;
    this.errorLayout = errorLayout;
    this.header = header;
    this.headerDivider = headerDivider;
    this.keyLayout = keyLayout;
    this.lastUpdateTextView = lastUpdateTextView;
    this.myBidKey = myBidKey;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bid_history, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because this line dereferences
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidHistoryBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.auto_bid_key;
      TextView autoBidKey = ViewBindings.findChildViewById(rootView, id);
      if (autoBidKey == null) {
        break missingId;
      }

      id = R.id.auto_bid_text_view;
      TextView autoBidTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoBidTextView == null) {
        break missingId;
      }

      id = R.id.bidder_text_view;
      TextView bidderTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidderTextView == null) {
        break missingId;
      }

      id = R.id.bids_text_view;
      TextView bidsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidsTextView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // R.id.errorLayout and R.id.recycler_view are also looked up in fragment_auctions and
      // fragment_auction_filters. Lookups are scoped to this root, so the same id in another
      // layout does not conflict.
      id = R.id.errorLayout;
      LoadingAndErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_divider;
      // Example: if only header_divider were absent, the five text views, errorLayout and header
      // would already be found, id would hold R.id.header_divider, and the message would end in
      // id/header_divider.
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.key_layout;
      LinearLayout keyLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyLayout == null) {
        break missingId;
      }

      id = R.id.last_update_text_view;
      TextView lastUpdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTextView == null) {
        break missingId;
      }

      id = R.id.my_bid_key;
      TextView myBidKey = ViewBindings.findChildViewById(rootView, id);
      if (myBidKey == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and runs only after all twelve lookups succeed.
      return new FragmentBidHistoryBinding((ConstraintLayout) rootView, autoBidKey, autoBidTextView,
          bidderTextView, bidsTextView, dateTextView, errorLayout, header, headerDivider,
          keyLayout, lastUpdateTextView, myBidKey, recyclerView);
    }
    // The id is resolved to a name only on failure, so the message names the resource rather than
    // its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
