/*
 * Holds the views of the item_checkout_lot layout: an image, a lot number, a price and a title
 * under a ConstraintLayout root that doubles as parentLayout. inflate creates the layout and
 * passes the root to bind. bind finds the four children in order and throws a NullPointerException
 * naming the first absent one; otherwise it builds the holder.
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

public final class ItemCheckoutLotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lotNumberTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView titleTextView;

  private ItemCheckoutLotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView lotNumberTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView priceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lotNumberTextView = lotNumberTextView;
    this.parentLayout = parentLayout;
    this.priceTextView = priceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attaching happens separately and only when requested.
    View root = inflater.inflate(R.layout.item_checkout_lot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutLotBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure path can name the missing view.
    int id;
    missingId: {
      // image_view is checked first, so a layout missing both it and a later view reports
      // image_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lot_number_text_view;
      TextView lotNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberTextView == null) {
        break missingId;
      }

      // parentLayout is taken from the root without a lookup; id still holds lot_number_text_view
      // here, but it is overwritten before the next possible break.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all four children are found; the root must be a ConstraintLayout for
      // both casts.
      return new ItemCheckoutLotBinding((ConstraintLayout) rootView, imageView,
          lotNumberTextView, parentLayout, priceTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
