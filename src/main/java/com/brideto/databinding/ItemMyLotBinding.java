/*
 * Connects one card layout for a lot, used in the user's own lot list, to typed references for its
 * twenty-four named child views, among them a RecyclerView, a MaterialButton and a VideoTourView.
 * inflate builds the tree, can attach it to a parent, and always ends in bind. bind can also be
 * used alone on an existing tree, and it resolves each child by ID in a fixed order, returning a
 * fully filled instance or throwing at the first absent one. The root has to be a CardView,
 * because bind casts it to that type.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.VideoTourView;
import com.google.android.material.button.MaterialButton;

public final class ItemMyLotBinding implements ViewBinding {
  /**
   * Top of the card's tree; getRoot returns it with its CardView type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView allocationTextView;

  /**
   * Bound as a TextView rather than a button class, so only TextView methods can be used without a
   * cast; instantBidButton, by contrast, is a MaterialButton.
   */
  @NonNull
  public final TextView bidButton;

  @NonNull
  public final TextView bidCountTextView;

  /**
   * Only the list view itself is bound; no adapter is attached here, so a caller must supply one
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView collectionDaysRecyclerView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final LinearLayout favoriteButtonLayout;

  @NonNull
  public final TextView homeDeliveryText;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton instantBidButton;

  @NonNull
  public final LinearLayout instantBidLayout;

  @NonNull
  public final FrameLayout listModeDetector;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lotId;

  @NonNull
  public final TextView maxAutoBidTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView priceLocalTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalCosts;

  /**
   * Private, so bind is the only way to build an instance. Fourteen of the twenty-five parameters
   * are TextViews, so the argument order in bind must match this list exactly; a swap would
   * compile and silently wire the wrong view to a field.
   */
  private ItemMyLotBinding(@NonNull CardView rootView, @NonNull TextView allocationTextView,
      @NonNull TextView bidButton, @NonNull TextView bidCountTextView,
      @NonNull RecyclerView collectionDaysRecyclerView, @NonNull TextView countdownTextView,
      @NonNull ImageView favoriteButton, @NonNull LinearLayout favoriteButtonLayout,
      @NonNull TextView homeDeliveryText, @NonNull LinearLayout horizontalLayout,
      @NonNull ImageView imageView, @NonNull MaterialButton instantBidButton,
      @NonNull LinearLayout instantBidLayout, @NonNull FrameLayout listModeDetector,
      @NonNull TextView locationTextView, @NonNull TextView lotId,
      @NonNull TextView maxAutoBidTextView, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView priceLocalTextView, @NonNull TextView priceTextView,
      @NonNull TextView statusTextView, @NonNull TextView statusValue,
      @NonNull VideoTourView threeDTour, @NonNull TextView titleTextView,
      @NonNull TextView totalCosts) {
    this.rootView = rootView;
    this.allocationTextView = allocationTextView;
    this.bidButton = bidButton;
    this.bidCountTextView = bidCountTextView;
    this.collectionDaysRecyclerView = collectionDaysRecyclerView;
    this.countdownTextView = countdownTextView;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.homeDeliveryText = homeDeliveryText;
    this.horizontalLayout = horizontalLayout;
    this.imageView = imageView;
    this.instantBidButton = instantBidButton;
    this.instantBidLayout = instantBidLayout;
    this.listModeDetector = listModeDetector;
    this.locationTextView = locationTextView;
    this.lotId = lotId;
    this.maxAutoBidTextView = maxAutoBidTextView;
    this.parentLayout = parentLayout;
    this.priceLocalTextView = priceLocalTextView;
    this.priceTextView = priceTextView;
    this.statusTextView = statusTextView;
    this.statusValue = statusValue;
    this.threeDTour = threeDTour;
    this.titleTextView = titleTextView;
    this.totalCosts = totalCosts;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyLotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the card's XML root are not resolved against a
    // container; inside a list, use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent is used only to build fitting layout params, and the view
    // stays detached unless the next step adds it.
    View root = inflater.inflate(R.layout.item_my_lot, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned fields point at the views that are now in the
    // hierarchy.
    return bind(root);
  }

  @NonNull
  public static ItemMyLotBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, starting here; if this view and total_costs are both missing,
      // id still holds allocation_text_view when the block exits, and that one is reported.
      id = R.id.allocation_text_view;
      TextView allocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (allocationTextView == null) {
        break missingId;
      }

      id = R.id.bid_button;
      TextView bidButton = ViewBindings.findChildViewById(rootView, id);
      if (bidButton == null) {
        break missingId;
      }

      id = R.id.bid_count_text_view;
      TextView bidCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidCountTextView == null) {
        break missingId;
      }

      // ID names here mix camelCase and snake_case, and each must match the layout's android:id
      // exactly: collectionDaysRecyclerView, not collection_days_recycler_view.
      id = R.id.collectionDaysRecyclerView;
      RecyclerView collectionDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (collectionDaysRecyclerView == null) {
        break missingId;
      }

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.favorite_button_layout;
      LinearLayout favoriteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButtonLayout == null) {
        break missingId;
      }

      id = R.id.homeDeliveryText;
      TextView homeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryText == null) {
        break missingId;
      }

      id = R.id.horizontal_layout;
      LinearLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.instant_bid_button;
      // findChildViewById is generic, so if the view with this ID is not a MaterialButton, this
      // assignment throws ClassCastException instead of taking the missing-view path.
      MaterialButton instantBidButton = ViewBindings.findChildViewById(rootView, id);
      if (instantBidButton == null) {
        break missingId;
      }

      id = R.id.instant_bid_layout;
      LinearLayout instantBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (instantBidLayout == null) {
        break missingId;
      }

      id = R.id.list_mode_detector;
      // Like every other lookup here, this FrameLayout is required, so removing it from the layout
      // makes bind throw even if nothing in the card displays it.
      FrameLayout listModeDetector = ViewBindings.findChildViewById(rootView, id);
      if (listModeDetector == null) {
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

      id = R.id.max_auto_bid_text_view;
      TextView maxAutoBidTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxAutoBidTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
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

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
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

      id = R.id.total_costs;
      TextView totalCosts = ViewBindings.findChildViewById(rootView, id);
      if (totalCosts == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other type throws ClassCastException here, after
      // all twenty-four lookups have passed.
      return new ItemMyLotBinding((CardView) rootView, allocationTextView, bidButton, bidCountTextView, collectionDaysRecyclerView, countdownTextView, favoriteButton, favoriteButtonLayout, homeDeliveryText, horizontalLayout, imageView, instantBidButton, instantBidLayout, listModeDetector, locationTextView, lotId, maxAutoBidTextView, parentLayout, priceLocalTextView, priceTextView, statusTextView, statusValue, threeDTour, titleTextView, totalCosts);
    }
    // Reached only by a break, so id names the first missing view in lookup order; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
