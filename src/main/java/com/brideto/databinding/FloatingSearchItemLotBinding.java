/*
 * Binds the floating_search_item_lot layout, a ConstraintLayout root with six required children,
 * to typed fields. Both inflate overloads end in bind, and bind also accepts a root inflated
 * elsewhere. bind resolves each child by id in a fixed order. It either returns a binding with
 * every field set or throws, so an instance never holds a null view.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FloatingSearchItemLotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bids;

  @NonNull
  public final TextView closing;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private FloatingSearchItemLotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bids, @NonNull TextView closing, @NonNull View divider,
      @NonNull TextView price, @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.bids = bids;
    this.closing = closing;
    this.divider = divider;
    this.price = price;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchItemLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchItemLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's XML layout params are resolved against it. Attaching
    // is done by addView below, not by the inflater, so a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.floating_search_item_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchItemLotBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run in field order, so the first failure wins. With both price and title absent, id
    // still holds R.id.price when the block is left, and the message names price alone.
    missingId: {
      id = R.id.bids;
      TextView bids = ViewBindings.findChildViewById(rootView, id);
      if (bids == null) {
        break missingId;
      }

      id = R.id.closing;
      TextView closing = ViewBindings.findChildViewById(rootView, id);
      if (closing == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child lookup has succeeded.
      return new FloatingSearchItemLotBinding((ConstraintLayout) rootView, bids, closing, divider,
          price, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
