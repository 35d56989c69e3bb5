/*
 * Binds the featured auction card: a CardView root with title, location, countdown and open-lots
 * texts, a main image, three lot preview images, a VideoTourView and several containers. inflate
 * builds the card from item_auction_featured and passes it to bind. bind first takes the root as
 * cardView, then looks up the twelve remaining views by id in a fixed order. The first absent view
 * ends the lookups with a NullPointerException naming its id; otherwise the private constructor
 * stores everything. The root is exposed twice, through getRoot() and through the public cardView
 * field.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.VideoTourView;

public final class ItemAuctionFeaturedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root itself, not a child: bind assigns it from a cast, so it needs no id lookup and cannot
   * be reported missing.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView locationTextView;

  /**
   * These three preview ids, like the open-lots ids, are camelCase while most ids here are
   * snake_case; the R.id names must match the layout's spelling exactly.
   */
  @NonNull
  public final ImageView lotAPreview;

  @NonNull
  public final ImageView lotBPreview;

  @NonNull
  public final ImageView lotCPreview;

  @NonNull
  public final FrameLayout openLotsContainer;

  @NonNull
  public final TextView openLotsTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout scaffold;

  @NonNull
  public final VideoTourView threeDTour;

  @NonNull
  public final TextView titleTextView;

  private ItemAuctionFeaturedBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView countdownTextView, @NonNull ImageView imageView,
      @NonNull TextView locationTextView, @NonNull ImageView lotAPreview,
      @NonNull ImageView lotBPreview, @NonNull ImageView lotCPreview,
      @NonNull FrameLayout openLotsContainer, @NonNull TextView openLotsTextView,
      @NonNull ConstraintLayout parentLayout, @NonNull FrameLayout scaffold,
      @NonNull VideoTourView threeDTour, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.countdownTextView = countdownTextView;
    this.imageView = imageView;
    this.locationTextView = locationTextView;
    this.lotAPreview = lotAPreview;
    this.lotBPreview = lotBPreview;
    this.lotCPreview = lotCPreview;
    this.openLotsContainer = openLotsContainer;
    this.openLotsTextView = openLotsTextView;
    this.parentLayout = parentLayout;
    this.scaffold = scaffold;
    this.threeDTour = threeDTour;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuctionFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the layout file's root element are not applied to the
    // CardView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuctionFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below is the only way the card gets attached,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auction_featured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuctionFeaturedBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with id still naming that view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, before any missing-view check.
      CardView cardView = (CardView) rootView;

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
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

      // Lot previews are checked A, B, C in turn, so if B and C are both absent only B is named.
      id = R.id.lotAPreview;
      ImageView lotAPreview = ViewBindings.findChildViewById(rootView, id);
      if (lotAPreview == null) {
        break missingId;
      }

      id = R.id.lotBPreview;
      ImageView lotBPreview = ViewBindings.findChildViewById(rootView, id);
      if (lotBPreview == null) {
        break missingId;
      }

      id = R.id.lotCPreview;
      ImageView lotCPreview = ViewBindings.findChildViewById(rootView, id);
      if (lotCPreview == null) {
        break missingId;
      }

      // The container and its text are separate lookups from the root; bind succeeds as long as
      // each is somewhere beneath the root, whatever their nesting.
      id = R.id.openLotsContainer;
      FrameLayout openLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openLotsContainer == null) {
        break missingId;
      }

      id = R.id.openLotsTextView;
      TextView openLotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (openLotsTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.scaffold;
      FrameLayout scaffold = ViewBindings.findChildViewById(rootView, id);
      if (scaffold == null) {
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

      // rootView and cardView receive the same object, so getRoot() == cardView holds for every
      // instance.
      return new ItemAuctionFeaturedBinding((CardView) rootView, cardView, countdownTextView,
          imageView, locationTextView, lotAPreview, lotBPreview, lotCPreview, openLotsContainer,
          openLotsTextView, parentLayout, scaffold, threeDTour, titleTextView);
    }
    // Example: with the scaffold missing, the message ends in com.brideto:id/scaffold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
