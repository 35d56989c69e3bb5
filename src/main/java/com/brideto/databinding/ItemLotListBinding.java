/*
 * Gives typed access to the sixteen named views of the item_lot_list layout under a CardView root.
 * These match the grid binding's views minus its divider, plus a list_mode_detector FrameLayout
 * and a status_value TextView. Views reach callers only through bind, which inflate also ends in.
 * bind resolves each id in a fixed sequence and builds the binding once all sixteen are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find. The fields are final, so each binding keeps the views it was created with.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.VideoTourView;

public final class ItemLotListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView bidCountTextView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final ImageView favoriteButton;

  @NonNull
  public final TextView favoriteButtonCount;

  @NonNull
  public final LinearLayout favoriteButtonLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * Required by bind like every other view, so removing list_mode_detector from the layout makes
   * bind fail.
   */
  @NonNull
  public final FrameLayout listModeDetector;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final TextView lotNumberTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceLocalTextView;

  @NonNull
  public final TextView priceTextView;

  /**
   * TextView under status_value. This layout must provide it, unlike the grid layout.
   */
  @NonNull
  public final TextView statusValue;

  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind after every lookup has returned a view, so no argument arrives null.
   */
  private ItemLotListBinding(@NonNull CardView rootView, @NonNull TextView bidCountTextView,
      @NonNull TextView countdownTextView, @NonNull ImageView favoriteButton,
      @NonNull TextView favoriteButtonCount, @NonNull LinearLayout favoriteButtonLayout,
      @NonNull ImageView imageView, @NonNull FrameLayout listModeDetector,
      @NonNull TextView locationTextView, @NonNull TextView lotNumberTextView,
      @NonNull ConstraintLayout parentLayout, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceLocalTextView, @NonNull TextView priceTextView,
      @NonNull TextView statusValue, @NonNull VideoTourView threeDTour,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bidCountTextView = bidCountTextView;
    this.countdownTextView = countdownTextView;
    this.favoriteButton = favoriteButton;
    this.favoriteButtonCount = favoriteButtonCount;
    this.favoriteButtonLayout = favoriteButtonLayout;
    this.imageView = imageView;
    this.listModeDetector = listModeDetector;
    this.locationTextView = locationTextView;
    this.lotNumberTextView = lotNumberTextView;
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
  public static ItemLotListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from a container are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind always receives the item root.
    // The addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.item_lot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotListBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path can name the view that failed.
    int id;
    missingId: {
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

      // Example: if every earlier view is present but list_mode_detector is missing, the break
      // leaves id at R.id.list_mode_detector and the remaining nine lookups never run.
      id = R.id.list_mode_detector;
      FrameLayout listModeDetector = ViewBindings.findChildViewById(rootView, id);
      if (listModeDetector == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.lot_number_text_view;
      TextView lotNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (lotNumberTextView == null) {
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
      // Assigning to VideoTourView casts the found view, so a different class under three_d_tour
      // throws ClassCastException here rather than producing null.
      VideoTourView threeDTour = ViewBindings.findChildViewById(rootView, id);
      if (threeDTour == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // All sixteen views were found; the root must be a CardView or this cast throws.
      return new ItemLotListBinding((CardView) rootView, bidCountTextView, countdownTextView,
          favoriteButton, favoriteButtonCount, favoriteButtonLayout, imageView, listModeDetector,
          locationTextView, lotNumberTextView, parentLayout, priceContainer, priceLocalTextView,
          priceTextView, statusValue, threeDTour, titleTextView);
    }
    // Resolved only on the failure path, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
