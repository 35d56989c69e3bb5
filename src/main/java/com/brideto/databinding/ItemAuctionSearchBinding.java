/*
 * Holds direct references to the views of the item_auction_search layout: a CardView root
 * containing an image, a lots label, a title and a ConstraintLayout. inflate creates the view tree
 * and hands it to bind, or callers can call bind on a tree inflated elsewhere. bind looks up each
 * child by id once, so later code reads the public fields instead of searching the hierarchy
 * again.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemAuctionSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lotsTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView titleTextView;

  private ItemAuctionSearchBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull TextView lotsTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lotsTextView = lotsTextView;
    this.parentLayout = parentLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params without adding the view. When attachToParent is true, parent must be non-null,
    // because addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_auction_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves id holding the
    // first view that was not found, and the exception below names it.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lots_text_view;
      TextView lotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotsTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView must be a CardView, otherwise this cast throws ClassCastException.
      return new ItemAuctionSearchBinding((CardView) rootView, imageView, lotsTextView,
          parentLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
