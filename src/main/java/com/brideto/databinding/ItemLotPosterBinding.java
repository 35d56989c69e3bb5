/*
 * Connects one lot poster card layout to typed references for its sixteen named child views, so
 * callers can reach each view without repeated lookups. Both inflate methods build the view tree
 * and then hand it to bind, which can also be called alone on a tree that already exists. bind
 * resolves every child by ID in a fixed order and either returns a fully filled instance or throws
 * at the first absent view, so a built instance never holds a null field. The root has to be a
 * CardView, because bind casts it to that type.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.VideoTourView;

public final class ItemLotPosterBinding implements ViewBinding {
  /**
   * Top of the card's tree; getRoot returns it with its CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bidCountTextView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final TextView favoriteButtonCount;

  @NonNull
  public final LinearLayout favoriteButtonLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lotId;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceLocalTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null. Argument order must match the field list exactly, because many parameters
   * share the TextView type and a swap would still compile.
   */
  private ItemLotPosterBinding(@NonNull CardView rootView, @NonNull TextView bidCountTextView,
      @NonNull TextView countdownTextView, @NonNull View divider,
      @NonNull ImageView favoriteButton, @NonNull TextView favoriteButtonCount,
      @NonNull LinearLayout favoriteButtonLayout, @NonNull ImageView imageView,
      @NonNull TextView locationTextView, @NonNull TextView lotId,
      @NonNull ConstraintLayout parentLayout, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceLocalTextView, @NonNull TextView priceTextView,
      @NonNull TextView statusValue, @NonNull VideoTourView threeDTour,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bidCountTextView = bidCountTextView;
    this.countdownTextView = countdownTextView;
    this.divider = divider;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonCount = favoriteButtonCount;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.imageView = imageView;
    this.locationTextView = locationTextView;
    this.lotId = lotId;
    this.parentLayout = parentLayout;
    this.priceContainer = priceContainer;
    this.priceLocalTextView = priceLocalTextView;
    this.priceTextView = priceTextView;
    this.statusValue = statusValue;
    this.threeDTour = threeDTour;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the card's XML root are not resolved against any
    // container; inside a list or other parent use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view detached, so callers that attach views themselves can pass
    // false.
    View root = inflater.inflate(R.layout.item_lot_poster, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to the same views that are now
    // in the hierarchy.
    return bind(root);
  }

  @NonNull
  public static ItemLotPosterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, so if both bid_count_text_view and title_text_view are
      // missing, id still holds bid_count_text_view's value when the block exits, and that one is
      // reported.
      id = R.id.bid_count_text_view;
      TextView bidCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidCountTextView == null) {
        break missingId;
      }

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_count;
      TextView favoriteButtonCount = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonCount == null) {
        break missingId;
      }

      id = R.id.favorite_button_layout;
      LinearLayout favoriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lot_id;
      TextView lotId = ViewBindings.findChildViewById(rootView, id);
      if (lotId == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_local_text_view;
      TextView priceLocalTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceLocalTextView == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.three_d_tour;
      VideoTourView threeDTour = ViewBindings.findChildViewById(rootView, id);
      if (threeDTour == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView; any other root throws
      // ClassCastException here, and only after every child lookup has succeeded.
      return new ItemLotPosterBinding((CardView) rootView, bidCountTextView, countdownTextView,
          divider, favoriteButton, favoriteButtonCount, favoriteButtonLayout, imageView,
          locationTextView, lotId, parentLayout, priceContainer, priceLocalTextView, priceTextView,
          statusValue, threeDTour, titleTextView);
    }
    // Reached only through a break, so id names the first missing view, and getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
