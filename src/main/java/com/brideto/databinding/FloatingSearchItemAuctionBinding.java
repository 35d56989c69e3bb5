/*
 * Binds the floating_search_item_auction layout: a ConstraintLayout root holding a divider View,
 * three TextViews (location, lots, title) and a thumbnail ImageView. inflate builds the tree and
 * passes it to bind. bind fills all five fields or throws, so a returned binding has no null
 * field.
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

public final class FloatingSearchItemAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView lots;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  private FloatingSearchItemAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView location, @NonNull TextView lots,
      @NonNull ImageView thumbnail, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.location = location;
    this.lots = lots;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is kept separate from parent so that bind sees the ConstraintLayout
    // itself. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.floating_search_item_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchItemAuctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go divider, location, lots, thumbnail, title, with id set before each one. The first
    // null jumps out of the block, so if both lots and title are missing, only R.id.lots is
    // reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lots;
      TextView lots = ViewBindings.findChildViewById(rootView, id);
      if (lots == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      // findChildViewById returns its result as the declared type through an unchecked cast. A
      // view of another class under this id therefore throws a ClassCastException at this
      // assignment, rather than the missing-view error.
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FloatingSearchItemAuctionBinding((ConstraintLayout) rootView, divider, location,
          lots, thumbnail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
